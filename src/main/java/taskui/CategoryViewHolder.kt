/*
 * Holds a category row's binding and gives its root to RecyclerView.ViewHolder.
 */
package taskui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BindingHolder

class CategoryViewHolder(val binding: BindingHolder) :
    RecyclerView.ViewHolder(binding.root)
