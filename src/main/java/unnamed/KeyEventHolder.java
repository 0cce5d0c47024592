/*
 * Wraps an Android KeyEvent. Equality compares the wrapped events with KeyEventUtils.isSameEvent,
 * while hashCode and toString come from the native event.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHolder {
    // The underlying Android native KeyEvent
    public final KeyEvent nativeEvent;

    public KeyEventHolder(KeyEvent nativeKeyEvent) {
        this.nativeEvent = nativeKeyEvent;
    }
    @Override
    public final boolean equals(Object obj){
        // Any object that is not a KeyEventHolder, including null, compares unequal.
        return obj instanceof KeyEventHolder && KeyEventUtils.isSameEvent(this.nativeEvent,((KeyEventHolder)obj).nativeEvent);
    }
    @Override
    public final int hashCode(){
        return this.nativeEvent.hashCode();
    }
    @Override
    public final String toString(){
        return "KeyEvent(nativeKeyEvent=" + this.nativeEvent + ")";
    }
}
