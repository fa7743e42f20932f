// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut unchanged from MultiActionListener.kt: the import only these branches used, then branches of
// invoke (`when (disambiguator)`): 4 the navigation popUpTo builder lambda and 5 the navigation
// argument-update lambda (obfuscated C0/B6 classes), 14 the ads module's remote-config onFetched
// lambda and 15 a Room-generated TaskDbDao_Impl connection lambda, which AdsRepoImpl and the DAO now
// hold inline.
package app.activity

import app.utils.findStartDestination

            4 -> {
                val currentRoute = outerScope as C0.w_2
                val navController = initialVal as NavController
                val controllerImpl = navController.b
                val builder = p1 as C0.C_2
                val animBuilder = builder.a
                animBuilder.a = 0
                animBuilder.b = 0
                // Any other route type keeps builder.d and builder.e as they were, and only the
                // two animation fields above are zeroed.
                if (currentRoute is C0.x_2) {
                    // Pop up to the start destination unless the current destination's parent is in the route's hierarchy
                    var inHierarchy = false
                    for (node in B6.h_2.U(currentRoute, B6.l(6))) {
                        // If controllerImpl.f() returns null, each node is compared against null.
                        if (node == controllerImpl.f()?.p) {
                            inHierarchy = true
                            break
                        }
                    }
                    // builder.e is set only together with builder.d, and only when no node
                    // matched.
                    if (!inHierarchy) {
                        builder.d = findStartDestination(controllerImpl.g()).o.a
                        builder.e = true
                    }
                }
            }


            5 -> {
                val currentResponce             = outerScope as C0.L_2
                val drawableSelection               = initialVal as C0.B_2
                val oldEntry                    = p1 as C0.g_2
                val destination                 = oldEntry.u

                val iconList          = oldEntry.o
                // A null iconList ends this case with null rather than Unit. A null newArgs does
                // the same below.
                if (iconList == null) return iconList
                val newArgs         = currentResponce.c(iconList, destination.c(), drawableSelection)
                if (newArgs == null) return newArgs
                // `==` calls equals(), so an equal but distinct result still counts as no change,
                // and the caller gets back the same oldEntry instance.
                if (newArgs == iconList) {
                    // No change
                    return oldEntry
                }

                return currentResponce.b().b(newArgs, newArgs.a(destination.c()))
            }


            14 -> {
                return AdsRepoImpl.handleRemoteConfigFetched(
                    outerScope as AdsRepoImpl,
                    initialVal as () -> Unit,
                    p1 as RemoteConfigModel?
                )
            }


            15 -> {
                return TaskDbDao_Impl.executeCategoryColorQuery(
                    outerScope as TaskDbDao_Impl,
                    initialVal as CategoryColorTable,
                    p1 as SQLiteConnection
                )
            }

// Kind 25 of MultiActionListener: the image preview page-change step that nothing constructs
// (ImagePreviewActivity registers ImagePageChangeCallback), and whose page indicator view exists in
// no layout.
            25 -> {
                val binding = outerScope as ActivityImagePreviewBinding
                val activity = initialVal as ImagePreviewActivity
                val position = p1 as Int
                // 1) Indicator
                binding.pageIndicator.selectPosition(position)

                // 2) Preview adapter
                val previewAdapter: ImagePreviewAdapter = activity.imagePreviewAdapter
                previewAdapter.selectedPosition = position
                // A full refresh rebinds every thumbnail, so both the old and the new selected
                // item redraw.
                previewAdapter.notifyDataSetChanged()

                // 3) Scroll preview list
                binding.thumbnailsList.scrollToPosition(position)
            }
