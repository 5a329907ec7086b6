package androidx.activity;

import androidx.navigationevent.DirectNavigationEventInput;
import androidx.navigationevent.NavigationEventDispatcherOwner;

import kotlin.jvm.functions.Function0;

public final class BackNavigationLazyInit implements Function0 {

    public final int tag;
    public final Object target;

    public BackNavigationLazyInit(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                ComponentDialog dialog = (ComponentDialog) this.target;
                DirectNavigationEventInput directNavigationEventInput =
                        new DirectNavigationEventInput();
                // The same input instance that is passed to addInput is returned, so the caller holds the
                // registered object.
                ((NavigationEventDispatcherOwner) dialog).getNavigationEventDispatcher().addInput(directNavigationEventInput);
                return directNavigationEventInput;
            case 1:
                ComponentDialog componentDialog = (ComponentDialog) this.target;
                // When back is pressed, this dispatcher's fallback runs FullyDrawnOrDialogBackRunnable with tag 1, which
                // calls Dialog.onBackPressed.
                return new OnBackPressedDispatcher(new FullyDrawnOrDialogBackRunnable(componentDialog, 1));
            default:
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.target;
                // The inner-class instance is bound to this dispatcher and is new on each invoke.
                // (OnBackPressedDispatcher.OnBackPressedEventInput comes with activity 1.12; the
                // activity on the class path has none, so it is reached by name.)
                try {
                    return Class.forName("androidx.activity.OnBackPressedDispatcher$OnBackPressedEventInput")
                            .getDeclaredConstructor(OnBackPressedDispatcher.class).newInstance(dispatcher);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }

        }
    }

}
