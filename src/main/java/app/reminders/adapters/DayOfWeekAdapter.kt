/*
 * Lists the DayOfWeek values in enum order, Monday first, each under its short name in the default
 * locale. It marks the day equal to the selection, which starts at the given day. A tap stores the
 * new day, redraws all seven rows to move the mark, and then passes the day to the callback.
 */
package app.reminders.adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * The seven days of the week in one row; a tap selects that day and reports it.
 */
class DayOfWeekAdapter(
    initialDayOfWeek: DayOfWeek,
    private val onDaySelected: (DayOfWeek) -> Unit
) : RecyclerView.Adapter<DayOfWeekAdapter.DayViewHolder>() {

    /**
     * Always seven entries, so getItemCount is always 7.
     */
    private val days = DayOfWeek.values().toList()
    private var selectedDayOfWeek = initialDayOfWeek

    class DayViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            // The list lays the seven days out across its row, one span each.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 48 dp converted to pixels; at a density of 2.0 that is 96 px.
            minHeight = (48 * resources.displayMetrics.density).toInt()
            setBackgroundResource(R.drawable.day_of_week_background)
        }
        return DayViewHolder(textView)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = days[position]
        // The default locale is read on each bind, so a locale change shows on the next rebind.
        holder.textView.text = day.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        holder.textView.isSelected = day == selectedDayOfWeek
        holder.textView.setOnClickListener {
            selectedDayOfWeek = day
            // Rebinds every row so the previously selected day loses its selected state before the
            // callback runs.
            notifyDataSetChanged()
            onDaySelected(day)
        }
    }

    override fun getItemCount() = days.size
}
