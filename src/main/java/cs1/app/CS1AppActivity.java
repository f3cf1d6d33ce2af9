package cs1.app;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cs1.app.core.CS1AppView;
import cs1.app.core.Shared;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Simple app that just uses a default activity to launch the
// correct app class and add a view to draw on.
//
public class CS1AppActivity extends Activity {
    // app initialization

    public static final int REQUEST_CAMERA = 100;

    // set once the setup below has run, as mainApp stays null until the app thread sets it
    private boolean started = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before any other setup; the platform requires an Activity's onCreate to call
        // super.onCreate.
        super.onCreate(savedInstanceState);

        // Set first, because every step below and the static canvas methods reach the activity
        // through Shared.uiThread.
        Shared.uiThread = this;

        // turn off title and status bars
        Shared.uiThread.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, which is why this comes ahead
        // of the layout code.
        Shared.uiThread.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // don't know out screen size until the activity has gained focus

        // create outer layout and put the view inside to draw on
        Shared.mainLayout = new LinearLayout(Shared.uiThread);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
        Shared.mainLayout.setLayoutParams(layoutParams);
        Shared.mainLayout.setOrientation(LinearLayout.VERTICAL);

        Shared.mainView = new CS1AppView(Shared.uiThread);
        Shared.mainView.setBackgroundColor(Color.WHITE);

        Shared.mainLayout.addView(Shared.mainView);
        setContentView(Shared.mainLayout);
        Shared.mainLayout.requestFocus();
    }

    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {

        // A denied camera permission ends the app with an exception rather than letting it
        // continue without the camera.
        if (requestCode == REQUEST_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                throw new RuntimeException("User did not give camera permission");
            }
        }
    }

    // start the resources for the app

    public void onWindowFocusChanged(boolean hasFocus) {
        // The setup runs once: later focus changes, such as those that an alert takes and
        // returns, skip it even while the app is not yet created or failed to be.
        if (Shared.mainApp == null && !started) {  // we have not yet started
            started = true;

            // now set up the detectors
            Shared.setupDetectors();

            // get the screen dimensions and calculate the matrix for converting
            // from a portrait view to a landscape view
            Shared.canvasWidth = Shared.mainView.getWidth();
            Shared.canvasHeight = Shared.mainView.getHeight();
            // Rotating 90 degrees maps (x, y) to (-y, x), and the translate then adds canvasWidth,
            // giving (canvasWidth - y, x). With a width of 1080, (0, 0) goes to (1080, 0). The
            // translate must come after the rotate to get this result.
            Shared.landscapeMatrix.postRotate(90.f);
            Shared.landscapeMatrix.postTranslate(Shared.canvasWidth, 0.f);

            startApp();
        }
    }

    /*
    Uses reflection to discover the app's name and package--which are specified in the
    AndroidManifest.xml--and thereby creates and runs the app's class.
    */
    private void startApp() {
        // The app runs on its own thread so that its blocking calls, such as sleep, waitForTouch
        // and showAlert, do not hold up the UI thread, which shows dialogs and delivers touches.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Make sure we are in a thread with a Looper
                if (Looper.myLooper() == null) {
                    // A plain Thread has no Looper, and creating a Handler on it without one
                    // throws.
                    Looper.prepare();
                }

                Shared.mainApp = createApp();

                // createApp has already shown its own alert or printed a trace; this second alert
                // shows that nothing will run.
                if (Shared.mainApp == null) {  // App not created properly
                    canvas.showAlert("Run Error",
                            "The app was not created and cannot run");
                    return;
                }

                try {
                    // getDeclaredMethod finds only a run() with no parameters that is declared in
                    // the app class itself, not an inherited one. It also finds non-public
                    // methods, and invoking one of those throws IllegalAccessException.
                    Method runMethod = Shared.mainApp.getClass().getDeclaredMethod("run");
                    runMethod.invoke(Shared.mainApp);
                } catch (NoSuchMethodException e) {
                    canvas.showAlert("Run Error", "Could not find:\n\npublic void run()");
                } catch (IllegalAccessException e) {
                    canvas.showAlert("Run Error", "Ensure run() method is public");
                } catch (InvocationTargetException e) {
                    // The app's own exception arrives wrapped. Each cause in the chain is printed,
                    // and the thread then ends without an alert.
                    Throwable cause = e.getCause();
                    while(cause != null) {
                        cause.printStackTrace();
                        cause = cause.getCause();
                    }
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    /*
    Uses reflection to discover the app's name and package, and thereby
    creates and returns the app's class.
    */
    private Object createApp() {
        // Stays null if any step fails, and the caller treats null as failure.
        Object app = null;
        try {
            String packageName = Shared.uiThread.getPackageName();
            ApplicationInfo appInfo = Shared.uiThread.getApplicationInfo();
            String appName =
                    Shared.uiThread.getPackageManager().getApplicationLabel(appInfo).toString();
            // For example, package cs1.app and label MyApp give cs1.app.MyApp, so the application
            // label must match the class name exactly.
            String appClassName = packageName + "." + appName;

            Class appClass = Class.forName(appClassName);
            // getConstructor() finds only a public constructor with no parameters.
            Constructor appCtor = appClass.getConstructor();
            app = appCtor.newInstance();
        } catch (InstantiationException e) {
            canvas.showAlert("Create Error", "Unexpected error occurred, see instructor");
        } catch (InvocationTargetException e) {
            // The constructor threw; its cause chain is printed and null is returned.
            Throwable cause = e.getCause();
            while(cause != null) {
                cause.printStackTrace();
                cause = cause.getCause();
            }
        } catch (NoSuchMethodException e) {
            canvas.showAlert("Create Error", "Ensure the app has public default constructor");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            canvas.showAlert("Create Error", "Ensure AndroidManifest.xml has the correct app name and package");
        }
        return app;
    }
}
