/*
 * Supplies string suggestions fetched through a PenyasTask as the filter text changes. The Filter
 * runs the task for each constraint and waits on a latch until the task's callback hands over the
 * list. publishResults then replaces the adapter's contents with that list. cancel() forwards to
 * the task.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import java.util.concurrent.CountDownLatch

class PenyasAdapter(
    context: Context
) : ArrayAdapter<String>(
    context,
    android.R.layout.simple_spinner_dropdown_item,
    ArrayList<String>()
), Cancelable {

    companion object {
        private const val MAX_PAGES = 1

    }

    private val penyasTask = PenyasTask(context, MAX_PAGES)

    /**
     * Built on the first getFilter call and reused for every later call.
     */
    private val penyasFilter: Filter by lazy {
        AdapterFilter()
    }

    override fun getFilter(): Filter {
        return penyasFilter
    }

    override fun cancel() {
        penyasTask.cancel()
    }

    inner class AdapterFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            // A null constraint returns empty results without running the task, so publishResults
            // only clears the list.
            constraint ?: return FilterResults()
            val lock = CountDownLatch(1)
            val filterResults = FilterResults()
            penyasTask.execute(constraint.toString()) { items ->
                filterResults.values = items
                filterResults.count = items.size
                lock.countDown()
            }
            // Android runs performFiltering on a worker thread, so this wait does not block the UI
            // thread.
            lock.await()
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            clear()
            // If values is missing or not a List, the adapter is left empty after clear().
            val items = results?.values as? List<String>
            items?.also {
                addAll(it)
            }

        }

    }
}
