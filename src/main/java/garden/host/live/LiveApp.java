package garden.host.live;

import android.app.Application;

import unnamed.AppGraph;
import unnamed.AuthStore;

public final class LiveApp extends Application {
    @Override
    public final void onCreate() {
        // Runs before any activity or service is created, so AppGraph is ready.
        super.onCreate();
        AppGraph.appContext = this;
        AppGraph.authStore = new AuthStore(this);
    }
}
