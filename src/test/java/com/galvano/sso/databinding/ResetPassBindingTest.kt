package com.galvano.sso.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.galvano.spoch.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetPassBindingTest {
    @Test
    fun bindingInflatesTheAppLayoutAndFindsEachView() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = NewLayoutActivityResetpassBinding.inflate(LayoutInflater.from(context))

        assertSame(binding.rootView, binding.root)
        for (view in listOf(binding.titleText, binding.newPasswordInput, binding.confirmPasswordInput, binding.submitText)) {
            assertSame(view, binding.root.findViewById(view.id))
        }
        assertTrue(binding.newPasswordInput.id != binding.confirmPasswordInput.id)
    }
}
