// Copies of library internals that nothing in the app reaches; left out of the build.
// Branches cut from ActionDispatcher.invoke (`when (kind)`), unchanged: kind 7 is a FragmentNavigator
// lambda (obfuscated navigation classes E0/C0); kind 17 is the connection lambda of the Room-generated
// TaskDbDao_Impl.getCategoryByName, which the DAO now holds inline; kind 19 is the element lambda of
// the standard library's AbstractCollection.toString.
package app.activity

            17 -> { return TaskDbDao_Impl.queryCategoryByName((target as String), p1 as SQLiteConnection) }
            7 -> return E0.i_2(0, target as E0.k_2, p1 as C0.g_2)
            // A collection holding itself prints "(this Collection)" instead of recursing forever
            // in toString.
            19 -> { return if (p1 === target) "(this Collection)" else p1.toString() }
