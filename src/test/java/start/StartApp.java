package start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qualerel.main.R;
import com.qualerel.main.activity.LoginPhoneActivitys;
import com.qualerel.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import testsupport.StandIn;

/**
 * The start (not one of the tests): the API stand-in from stubs/ with its data file, then the
 * launcher activity under Robolectric, the app's host here. With no login stored it logs in
 * through the phone login as the data file's first user. It prints what each tab shows (both
 * pages of the Moments tab).
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(ApiServer.DATA_FILE);
        System.setProperty("api.host", "http://127.0.0.1:" + server.start(0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (main.isFinishing()) {
            LoginPhoneActivitys login = Robolectric.buildActivity(LoginPhoneActivitys.class).setup().get();
            String phone = server.list("users").getJSONObject(0).getString("mobile");
            ((EditText) login.findViewById(R.id.phone)).setText(phone);
            login.findViewById(R.id.btn_get_code).performClick();
            StandIn.await(() -> server.data.getJSONObject("codes") != null && server.data.getJSONObject("codes").containsKey(phone));
            ((EditText) login.findViewById(R.id.code)).setText(server.data.getJSONObject("codes").getString(phone));
            login.findViewById(R.id.btn_login).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            StandIn.await(login::isFinishing);
            System.out.println("Logged in as the user with phone " + phone);
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        MainActivity home = main;
        StandIn.await(() -> home.getHolder(0) != null);
        int[] tabs = {R.id.tab_home, R.id.tab_feed, R.id.tab_me};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = main.findViewById(tabs[i]);
            tab.performClick();
            pause();
            if (i == 1) {
                // the Moments tab builds its second page, the followed users' posts, when it is opened
                ((ViewPager) main.getHolder(1).findViewById(R.id.viewPager)).setCurrentItem(1);
                pause();
            }
            System.out.println("== " + tab.getText() + " ==");
            print(main.getHolder(i).getContentView());
        }
        server.stop();
    }

    private static void pause() {
        long until = System.currentTimeMillis() + 2000;
        StandIn.await(() -> System.currentTimeMillis() > until);
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
