package garden.host.live;

import android.app.Application;

import unnamed.AuthRequests;
import unnamed.AuthStore;

public final class LiveApp extends Application {
    @Override
    public final void onCreate() {
        // Runs before any activity or service is created, so AuthRequests is ready.
        super.onCreate();
        AuthRequests.appContext = this;
        AuthRequests.authStore = new AuthStore(this);
    }
}
