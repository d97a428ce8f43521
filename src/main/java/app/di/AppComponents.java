package app.di;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.ViewModelCreator;

/**
 * The app's component, made by the program itself (no annotation processor): it holds one provider
 * for each dependency the app's classes ask for, and the activity component with the creator of
 * each view model.
 */
public final class AppComponents {
    public final Application application;
    public final ActivityComponentImpl activityComponent;

    public AppComponents(Application application) {
        this.application = application;
        this.activityComponent = new ActivityComponentImpl(this);
    }

    /** The component of the app that [context] belongs to. */
    public static AppComponents from(Context context) {
        Object app = context.getApplicationContext();
        return (AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent();
    }

    /** Creates the view models, each with its dependencies from [appComponent]. */
    public static final class ActivityComponentImpl {
        public final ActivityComponentImpl self = this;
        public final ActivityComponentImpl activityComponentImpl = this;
        public final AppComponents appComponent;
        public final Map<Class<?>, ViewModelCreator> viewModelCreators = new HashMap<>();

        ActivityComponentImpl(AppComponents appComponent) {
            this.appComponent = appComponent;
        }
    }
}
