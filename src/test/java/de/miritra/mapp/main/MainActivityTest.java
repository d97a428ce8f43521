package de.miritra.mapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.di.AppComponents;
import app.di.TestComponents;
import de.miritra.staffice.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;
    private AppComponents components;

    @Before
    public void setUp() throws Exception {
        server = TestComponents.startServer();
        components = TestComponents.appLoggedIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theBarAndTheMoreListShowTheEnabledModules() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("synchronizeRequired", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int i = 0; i < 50; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); }
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        Menu menu = nav.getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        System.out.println("BAR " + titles);
        nav.setSelectedItemId(R.id.more);
        for (int i = 0; i < 20; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); }
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        System.out.println("FRAG " + f);
        List<String> texts = new ArrayList<>();
        collect(f.requireView(), texts);
        System.out.println("MORE " + texts);
        System.out.println("NEWSBADGE " + nav.getBadge(R.id.news) + " " + (nav.getBadge(R.id.news)==null?"":nav.getBadge(R.id.news).getNumber()+" "+nav.getBadge(R.id.news).isVisible()));
        System.out.println("CHATBADGE " + nav.getBadge(R.id.chat));
        System.out.println("THEME " + components.userCacheProvider.get().chatNotificationCount() + " green=" + R.style.GreenTheme + " app=" + R.style.AppTheme + " finishing=" + activity.isFinishing()+ " destroyed=" + activity.isDestroyed());
        RecyclerView items = f.requireView().findViewById(R.id.items);
        System.out.println("ITEMS " + items.getAdapter().getItemCount() + " children " + items.getChildCount());
        items.getChildAt(0).performClick();
        for (int i = 0; i < 10; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); }
        System.out.println("AFTER " + activity.getSupportFragmentManager().findFragmentById(R.id.container) + " title=" + activity.getTitle());
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
