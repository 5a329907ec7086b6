package com.galvano.spoch

import com.galvano.spoch.testing.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`), not a test: starts the stubs/ server on
 * localhost, launches the manifest's launcher activity through the application class, lets it run,
 * prints the class and the visible text of the screen it reaches. It keeps Robolectric's default graphics: the
 * native ones have no Linux Arm library in the pinned nativeruntime.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    @Test
    fun start() {
        val driver = AppDriver()
        driver.launch()
        val screen = driver.current
        println("Screen: ${screen.javaClass.name}")
        println("Texts: ${driver.texts()}")
    }
}
