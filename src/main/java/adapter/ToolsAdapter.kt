/*
 * Shows a list of ToolItem entries as centred text views, each with its icon drawn above its name,
 * and passes a tap on an entry to onItemClick. Assigning a new list to items redraws every row,
 * and nothing else changes what is shown.
 */
package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.ToolItem

/** The editor's tool list: each tool shows its icon above its name, and a tap goes to onItemClick. */
class ToolsAdapter : RecyclerView.Adapter<ToolsAdapter.ToolViewHolder>() {

    var items: List<ToolItem> = emptyList()
        set(value) {
            field = value
            // Every row is rebound, because no difference between the old and new lists is worked
            // out.
            notifyDataSetChanged()
        }

    /**
     * When this is null, taps do nothing. The click lambda reads this field at tap time, so a
     * handler set after binding still takes effect.
     */
    var onItemClick: ((ToolItem) -> Unit)? = null

    class ToolViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ToolViewHolder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(8, 8, 8, 8)
        })

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        val item = items[position]
        holder.label.text = item.name
        // The icon is a drawable resource id placed in the top slot; the zeros leave the other
        // three sides empty.
        holder.label.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
        holder.label.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount() = items.size
}
