package io.openim.android.ouicore.utils;

import java.util.Observable;

/**
 * The app-wide event bus: screens observe {@link #inst()} and are told an event's tag.
 */
public class Obs extends Observable {
    private static final Obs INSTANCE = new Obs();

    public static Obs inst() {
        return INSTANCE;
    }

    /** Tells every observer the event with this tag (an Integer). */
    public static void newMessage(int tag) {
        INSTANCE.setChanged();
        // setChanged must come first, or notifyObservers does nothing; observers run on the
        // caller's thread.
        INSTANCE.notifyObservers(tag);
    }
}
