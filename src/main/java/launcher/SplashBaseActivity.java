package launcher;

import app.activity.InjectableAppCompatActivity;

/**
 * Hilt base of SplashMainActivity: ActivityInjector case 6 injects its AdConsentManager.
 */
public abstract class SplashBaseActivity extends InjectableAppCompatActivity {
    public SplashBaseActivity() {
        super(6);
    }
}
