package com.melrarex.lavasdk.internal.inbox

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.melrarex.lavasdk.InboxMessage

/**
 * Rows of the inbox list: an unread dot, the title, the age of the message and a menu button
 * (mark read or unread, delete). Colours, sizes and fonts come from the InboxStyle when set.
 */
internal class InboxAdapter(
    private val context: Context,
    private val menuListener: InboxMenuListener,
    private val style: InboxStyle?
) : BaseAdapter() {

    private var messages: List<InboxMessage> = emptyList()

    fun setMessages(messages: List<InboxMessage>) {
        this.messages = messages.toList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = messages.size

    override fun getItem(position: Int): InboxMessage = messages[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder = (convertView?.tag as? ViewHolder) ?: ViewHolder(context, style)
        holder.bind(getItem(position), position, menuListener)
        return holder.root
    }

    class ViewHolder internal constructor(context: Context, style: InboxStyle?) {
        val root = LinearLayout(context)
        val indicator = View(context)
        val title = TextView(context)
        val date = TextView(context)
        val menuButton = ImageButton(context)

        init {
            val dp = context.resources.displayMetrics.density
            root.orientation = LinearLayout.HORIZONTAL
            root.gravity = Gravity.CENTER_VERTICAL
            root.setPadding((16 * dp).toInt(), (12 * dp).toInt(), (8 * dp).toInt(), (12 * dp).toInt())
            indicator.setBackgroundColor(style?.indicatorColor ?: Color.BLUE)
            root.addView(indicator, LinearLayout.LayoutParams((8 * dp).toInt(), (8 * dp).toInt()).apply { marginEnd = (12 * dp).toInt() })
            val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            style?.titleTextSize?.let { title.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
            style?.titleTextColor?.let { title.setTextColor(it) }
            title.typeface = style?.titleTextFont ?: Typeface.DEFAULT_BOLD
            style?.subTextSize?.let { date.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
            style?.subTextColor?.let { date.setTextColor(it) }
            style?.subTextFont?.let { date.typeface = it }
            texts.addView(title)
            texts.addView(date)
            root.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            menuButton.setImageResource(android.R.drawable.ic_menu_more)
            menuButton.setBackgroundColor(Color.TRANSPARENT)
            menuButton.isFocusable = false
            root.addView(menuButton)
            root.tag = this
        }

        internal fun bind(message: InboxMessage, position: Int, menuListener: InboxMenuListener) {
            indicator.visibility = if (message.read) View.INVISIBLE else View.VISIBLE
            title.text = message.title
            date.text = DateUtils.getRelativeTimeSpanString(message.createdAt.toEpochMilli())
            menuButton.setOnClickListener(InboxItemClickListener(position, message, menuListener))
        }

        companion object {
            private const val MARK_READ = 1
            private const val MARK_UNREAD = 2
            private const val DELETE = 3

            /** Shows the message's menu at the button and hands the chosen action on. */
            @JvmStatic
            fun onMenuButtonClick(message: InboxMessage, menuListener: InboxMenuListener, position: Int, v: View) {
                val menu = PopupMenu(v.context, v)
                if (message.read) {
                    menu.menu.add(0, MARK_UNREAD, 0, "Mark as unread")
                } else {
                    menu.menu.add(0, MARK_READ, 0, "Mark as read")
                }
                menu.menu.add(0, DELETE, 1, "Delete")
                menu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        MARK_READ -> menuListener.markMessageReadAt(position)
                        MARK_UNREAD -> menuListener.markMessageUnreadAt(position)
                        else -> menuListener.deleteMessageAt(position)
                    }
                    true
                }
                menu.show()
            }
        }
    }
}
