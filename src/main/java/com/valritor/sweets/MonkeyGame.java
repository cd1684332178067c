/*
 * Android activity that boots and runs the game, plus a broadcast receiver for notifications.
 * onCreate loads the layout, lets the window draw into the display cutout on Android P and later,
 * hides the system bars, wraps the view in a BBMonkeyGame, then runs GameGlobals.bbInit and
 * bbMain. It then passes the saved state to each registered activity delegate before starting the
 * game with Run, and onResume reapplies the full-screen flags. The nested receiver hands each
 * broadcast to a static buildAndNotify method found by reflection in a LocalNotificationManager
 * class of the same package.
 */
package com.valritor.sweets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class MonkeyGame extends AndroidGame{

	public static class NotificationPublisher extends BroadcastReceiver {

	    public static String NOTIFICATION = "nuts_notification";
	    public static String NOTIFICATION_ID = "nuts_notification_id";
		public static String NOTIFICATION_TITLE= "nuts_notification_title";
		public static String NOTIFICATION_TEXT= "nuts_notification_text";

		public static String USE_SEPARATE_SMALL_ICON= "nuts_notification_has_small_icon";

	    @Override

	    public void onReceive(Context context, Intent intent) {
			try {
				// The package is taken from this class's name, e.g. "com.valritor.sweets.MonkeyGame"
				// gives "com.valritor.sweets".
				String className = MonkeyGame.class.getCanonicalName();
				String packageName = className.substring(0, className.lastIndexOf("."));
				Class<?> clazz = Class.forName(packageName + ".LocalNotificationManager");
				// getMethod finds only public methods, and invoke with a null target works only if
				// buildAndNotify is static.
				Method method = clazz.getMethod("buildAndNotify", Context.class, Intent.class);
				method.invoke(null, context, intent);
			} catch (Exception e) {
				// Any failure, from a missing class or method to an exception thrown inside
				// buildAndNotify, ends here with only a debug log, so that broadcast gets no
				// notification.
				Log.d("[MONKEY]", "Failed to invoke LocalNotificationManager.buildAndNotify through reflection");
			}
		}
	}

	@Override public void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );

		setContentView( R.layout.main );

		// layoutInDisplayCutoutMode exists only from API 28, hence the version check.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
			layoutParams.layoutInDisplayCutoutMode =  WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		}
		
		_view=(GameView)findViewById( R.id.gameView );

		// setFullScreen reads _view, so it must run after the lookup above.
		setFullScreen();
		
		_game=new BBMonkeyGame( this,_view );

		try{

			GameGlobals.bbInit();
			GameGlobals.bbMain();

			// Runs after bbMain, so the delegates present on _game by then receive the saved
			// state.
			for(ActivityDelegate delegate : _game._activityDelegates) {
				delegate.onCreate(savedInstanceState);
			}
						
		}catch( RuntimeException ex ){

			_game.Die( ex );
			finish();
		}

		// With no delegate set, the activity asks to be closed.
		if( _game.Delegate()==null ) finish();

		_game.Run();
	}

	@Override public void onResume(){
		super.onResume();
		// System bars can come back while the activity is in the background, so the flags are set
		// again each time it resumes.
		setFullScreen();
	}

	/**
	 * The two-argument constructor is the one Android calls when inflating the view from layout
	 * XML, as R.layout.main does for gameView.
	 */
	public static class GameView extends AndroidGame.GameView{
		public GameView( Context context ){
			super( context );
		}
		public GameView( Context context,AttributeSet attrs ){
			super( context,attrs );
		}
	}
	
	private void setFullScreen() {
		// SYSTEM_UI_FLAG_IMMERSIVE_STICKY arrived in API 19 (KitKat); older devices keep their
		// default system bars.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			_view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LOW_PROFILE
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
		}
	}
}
