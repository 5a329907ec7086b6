package dbg
import com.galvano.spoch.testing.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DbgTest {
    fun dump(d: AppDriver, tag: String) {
        println("SCREEN $tag " + d.current.javaClass.name + " " + d.texts())
        val dl = org.robolectric.shadows.ShadowDialog.getLatestDialog(); println("DIALOG $tag " + dl + " " + dl?.isShowing + " " + (dl?.window?.decorView?.let { d.texts(it) }))
        (d.current as? FragmentActivity)?.let { a -> println("FRAGS $tag " + a.supportFragmentManager.fragments + " " + a.supportFragmentManager.fragments.flatMap { f -> if (f.isAdded) f.childFragmentManager.fragments else emptyList() }) }
    }
    fun recycler(v: android.view.View): RecyclerView? { if (v is RecyclerView && v.isShown) return v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) recycler(v.getChildAt(i))?.let { return it }; return null }
    @Test fun run() {
        val d = AppDriver()
        d.launch()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.out.println("UNCAUGHT in " + t.name); e.printStackTrace(System.out) }
        try { d.signIn("coach@example.test", "Coach-Pass-1") } catch (e: Throwable) { e.printStackTrace(System.out) }
        dump(d, "A")
        try {
            d.waitUntil { d.texts().contains("Blue Falcons") }
            val rv = recycler(d.current.window.decorView)!!
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            d.settle()
            dump(d, "B")
            d.settle(timeoutMs = 5000)
            dump(d, "C")
        } catch (e: Throwable) { e.printStackTrace(System.out); dump(d, "ERR") }
    }
}
