/*
 * Holds a row's BindingHolder and gives its root to RecyclerView.ViewHolder.
 */
package taskui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BindingHolder

class BindingViewHolder(
    val binding: BindingHolder
) : RecyclerView.ViewHolder(binding.root)
