/*
 * Keeps the day labels, the selected day number and a listener. A row's day number is its position
 * plus one, so the labels must come in day order. A tap stores that number, redraws every row to
 * move the selection mark, and then calls the listener.
 */
package app.reminders.adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One row per day of the month (labels from setDays, day 1 first); a tap selects the row and
 * reports its day number.
 */
class DayOfMonthAdapter : RecyclerView.Adapter<DayOfMonthAdapter.DayViewHolder>() {

    private val days = mutableListOf<String>()
    /**
     * 0 means no day is selected, since row numbers start at 1.
     */
    private var selectedDay = 0
    private var onDaySelected: (Int) -> Unit = {}

    class DayViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Replacing the labels keeps selectedDay, so the same day number stays marked if that row
     * still exists.
     */
    fun setDays(labels: List<String>) {
        days.clear()
        days.addAll(labels)
        notifyDataSetChanged()
    }

    fun setOnDaySelectedListener(listener: (Int) -> Unit) {
        onDaySelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DayViewHolder(textView)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        // Position 0 is day 1, so with 31 labels the last row is day 31.
        val day = position + 1
        holder.textView.text = days[position]
        holder.textView.isSelected = day == selectedDay
        holder.textView.setOnClickListener {
            selectedDay = day
            // Rebinds every row so the previously selected row loses its selected state.
            notifyDataSetChanged()
            onDaySelected(day)
        }
    }

    override fun getItemCount() = days.size
}
