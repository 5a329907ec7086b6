/*
 * Renders a list of settings rows (switches, titles, descriptions and spacers) from items, turning
 * each MenuItemUiState subtype into a view type and a layout. onCreateViewHolder gives every
 * holder one callback that pushes switch toggles into clickSubject, and debouncedClicks
 * republishes them 300 ms later. Nothing in this class calls the adapter's notify methods, so
 * whoever edits items must call them.
 */
package com.galvano.spoch.screens.fragment.notificationssettings.subscreens.settingslist

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.galvano.spoch.R
import com.galvano.spoch.screens.fragment.notificationssettings.model.MenuItemUiState
import java.util.concurrent.TimeUnit
import rx.internal.operators.OperatorAsObservable
import rx.internal.operators.OperatorDelay
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class RecyclerMenuItemAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerMenuItemAdapter.MenuItemViewHolder>() {

    class MenuItemViewHolder(
        val activity: FragmentActivity,
        val rootView: View,
        val onSwitchOptionChange: (isChecked: Boolean, option: MenuItemUiState.SwitchOption) -> Unit
    ) : RecyclerView.ViewHolder(rootView)

    /**
     * Rows in display order; each position indexes straight into this list.
     */
    val items = arrayListOf<MenuItemUiState>()

    /**
     * Receives each toggle: the new isChecked value with the SwitchOption captured at bind time;
     * the delay drops no toggles.
     */
    val clickSubject = PublishSubject.create<OptionCheckedChanged>()

    // Switch changes, re-emitted after a short delay on the computation scheduler
    val debouncedClicks = clickSubject.lift(
        OperatorDelay<OptionCheckedChanged>(300, TimeUnit.MILLISECONDS, Schedulers.computation())
    )
        .lift(OperatorAsObservable.instance<OptionCheckedChanged>())

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val currentItem = items[position]
        /**
         * getOrNull returns null at position 0, so the first row is treated as having no switch
         * before it.
         */
        val itemPrev = items.getOrNull(position - 1)
        val view = holder.rootView
        when (currentItem) {
            is MenuItemUiState.SwitchOption -> {
                val text = view.findViewById<TextView>(R.id.text_label)!!
                text.text = currentItem.label
                // The divider shows only on a switch that starts a run of switches: for [Title,
                // Switch A, Switch B], A shows it and B hides it, and INVISIBLE still keeps its
                // space.
                view.findViewById<View>(R.id.divider)!!.visibility =
                    if (itemPrev == null || itemPrev !is MenuItemUiState.SwitchOption) View.VISIBLE else View.INVISIBLE
                val switchView: SwitchMaterial = view.findViewById(R.id.switch_toggle)!!
                // The old listener is removed first so that setting isChecked below on a recycled
                // view does not report through the previous row's callback with its stale option.
                switchView.setOnCheckedChangeListener(null)
                switchView.isChecked = currentItem.checked
                // The lambda captures currentItem, so a later toggle reports the option bound
                // here.
                switchView.setOnCheckedChangeListener { _, isChecked ->
                    holder.onSwitchOptionChange(isChecked, currentItem)
                }
            }
            is MenuItemUiState.Title -> {
                val text = view.findViewById<TextView>(R.id.text_label)!!
                text.text = currentItem.label
            }
            is MenuItemUiState.Description -> {
                val text = view.findViewById<TextView>(R.id.text_label)!!
                text.text = currentItem.text
            }
            is MenuItemUiState.Space -> {
                // Converts dp to pixels using the display density: height 16 at density 2.0 gives
                // 32.0, and toInt drops any fraction.
                val heightPixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    currentItem.height.toFloat(),
                    holder.activity.resources.displayMetrics
                ).toInt()
                view.layoutParams.height = heightPixels
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        // These numbers must match the ones getItemViewType returns, and any other value throws.
        val layoutId = when (viewType) {
            VIEW_TYPE_DEFAULT -> R.layout.list_item_notifications_settings_switch
            1 -> R.layout.list_item_notifications_settings_title
            2 -> R.layout.list_item_notifications_settings_description
            3 -> R.layout.list_item_empty_view
            else -> throw IllegalStateException("Invalid type")
        }
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // Toggles from every row go through this shared lambda into clickSubject as
        // OptionCheckedChanged values.
        return MenuItemViewHolder(activity, itemView) { isChecked, option ->
            clickSubject.onNext(OptionCheckedChanged(isChecked, option))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // With no else branch, a new MenuItemUiState subtype needs a case here and a layout in
        // onCreateViewHolder.
        return when (items[position]) {
            is MenuItemUiState.SwitchOption -> VIEW_TYPE_DEFAULT
            is MenuItemUiState.Title -> 1
            is MenuItemUiState.Description -> 2
            is MenuItemUiState.Space -> 3
        }
    }

    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }
}
