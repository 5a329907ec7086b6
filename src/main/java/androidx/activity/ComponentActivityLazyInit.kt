/*
 * Builds on demand, chosen by kind, the components a ComponentActivity creates lazily; kind 0 only
 * reports the activity as fully drawn. Any kind past 3 builds the back-press dispatcher. On
 * Android 13 and later it also registers the dispatcher's lifecycle observer on the main thread,
 * posting ActivityTaskRunnable kind 0 when called from another thread.
 */
package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.NavigationEventDispatcherOwner
import app.util.LibraryInternals
import java.util.concurrent.Executor

/**
 * Lazy initializer for one of the [ComponentActivity]'s components, chosen by [kind].
 */
public class ComponentActivityLazyInit(
    private val activity: ComponentActivity,
    private val kind: Int,
) : () -> Any {
    /**
     * Kind 0 returns reportFullyDrawn's Unit result as the value.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.reportFullyDrawn()
        // The activity's fully-drawn reporter, reporting through the activity's own executor.
        1 -> FullyDrawnReporter(
            LibraryInternals.get<Executor>(activity, ComponentActivity::class.java, "reportFullyDrawnExecutor"),
        ) { activity.reportFullyDrawn() }
        // The new input is registered with the activity's navigation event dispatcher before it is
        // returned. The cast throws if the activity is not a NavigationEventDispatcherOwner.
        2 -> DirectNavigationEventInput().also { input ->
            (activity as NavigationEventDispatcherOwner).navigationEventDispatcher.addInput(input)
        }

        // The intent's extras may be null, and are passed on as null.
        3 -> SavedStateViewModelFactory(
            activity.application,
            activity,
            activity.intent?.extras,
        )

        else -> {
            // The dispatcher is returned at once. When registration is posted, the observer is
            // attached only later, when the main looper runs the task.
            val dispatcher = OnBackPressedDispatcher(ActivityMenuOrBackPressRunnable(activity, 1))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The observer has to be registered on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler(Looper.getMainLooper()).post(
                        ActivityTaskRunnable(0, activity, dispatcher),
                    )
                } else {
                    activity.lifecycle.addObserver(
                        ComponentLifecycleObserver(
                            0,
                            dispatcher,
                            activity,
                        ),
                    )
                }
            }
            dispatcher
        }
    }
}
