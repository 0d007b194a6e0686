// Stand-in for Koleton (koleton.api), the skeleton-loading library, which no registry serves. Only
// the calls the app makes: a RecyclerView shows itemCount placeholder rows of a layout in place of
// its adapter until hideSkeleton puts the adapter back.
package koleton.api

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

class RecyclerViewSkeletonBuilder {
    internal var count: Int = 3

    fun itemCount(itemCount: Int) {
        count = itemCount
    }
}

private class SkeletonAdapter(@LayoutRes private val itemLayout: Int, private val count: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun getItemCount(): Int = count
}

/** The adapter each list had before its skeleton, until hideSkeleton. */
private val originalAdapters = WeakHashMap<RecyclerView, RecyclerView.Adapter<*>?>()

fun RecyclerView.loadSkeleton(@LayoutRes itemLayout: Int, config: RecyclerViewSkeletonBuilder.() -> Unit = {}) {
    val builder = RecyclerViewSkeletonBuilder().apply(config)
    if (adapter !is SkeletonAdapter) {
        originalAdapters[this] = adapter
    }
    adapter = SkeletonAdapter(itemLayout, builder.count)
}

fun View.hideSkeleton() {
    if (this is RecyclerView && adapter is SkeletonAdapter) {
        adapter = originalAdapters.remove(this)
    }
}
