/*
 * Static helpers that give game code access to Android services through the activity and game view
 * returned by BBAndroidGame.AndroidGame(). They cover launching intents and email, reading display
 * density, locale and launch data, safe-area insets and build info, and keeping the screen on.
 * Each call fetches the activity or view again, so the class holds no state.
 */
package com.valritor.sweets;

import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Locale;

class nuts{

	static void startActivityWithIntent(String action,String[] data)
	{
		Intent intent=new Intent();
		intent.setAction(action);
		// data is read as key/value pairs, so its length must be even or data[i+1] throws;
		// {"k1","v1","k2","v2"} adds extras k1=v1 and k2=v2.
		for(int i=0;i<data.length;i+=2){
			intent.putExtra(data[i], data[i+1]);
		}
		BBAndroidGame.AndroidGame().GetActivity().startActivity(intent);
	}
	
	static void launchEmail(String to,String subject,String text){
        final Intent emailIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { to });
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        BBAndroidGame.AndroidGame().GetActivity().startActivity(emailIntent);
	}
	
  static float xDPI(){
		DisplayMetrics metrics=new DisplayMetrics();
		BBAndroidGame.AndroidGame().GetActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.xdpi;
	}
	
	static float yDPI(){
		DisplayMetrics metrics=new DisplayMetrics();
		BBAndroidGame.AndroidGame().GetActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.ydpi;
	}
	
	static int nativeTimeMs(){
		// The cast keeps only the low 32 bits of the epoch milliseconds, so the result wraps and
		// can be negative; only differences between nearby calls are meaningful.
		return (int)System.currentTimeMillis();
	}
	
	static String getIntentData(){
		String data = BBAndroidGame.AndroidGame().GetActivity().getIntent().getDataString();
		// A missing data URI becomes "" so callers never receive null.
		if (data == null) data = "";
		return data;
	}

	static void keepScreenOn(final boolean on){
		// Posting to the view runs setKeepScreenOn on the UI thread, where view changes must
		// happen.
		BBAndroidGame.AndroidGame().GetGameView().post(new Runnable(){
    		public void run(){
            BBAndroidGame.AndroidGame().GetGameView().setKeepScreenOn(on);
        }
    });
	}
	
	static String userLanguage(){
		return Locale.getDefault().getLanguage();
	}
	
	static String userCountry(){
		return Locale.getDefault().getCountry();
	}
	
        static float[] getSafeAreaInsets(){
		// Order is top, bottom, left, right in pixels; all four stay zero below API 28, before
		// insets are attached, or without a cutout.
		float[] rc=new float[]{0,0,0,0};
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.P) return rc;
                        WindowInsets wi=BBAndroidGame.AndroidGame().GetGameView().getRootWindowInsets();
                        if(wi==null) return rc;
			DisplayCutout dc=wi.getDisplayCutout();
			if(dc==null) return rc;
			rc[0]=dc.getSafeInsetTop();
                        rc[1]=dc.getSafeInsetBottom();
                        rc[2]=dc.getSafeInsetLeft();
                        rc[3]=dc.getSafeInsetRight();
			return rc;
        }

    static String androidDeviceInfo(){
        // Produces a JSON-like object, for example {"sdk":30,"brand":"b",...}, with sdk unquoted
        // and every other value quoted.
        String info="{";
        info+="\"sdk\":"+Build.VERSION.SDK_INT;
        info+=",\"brand\":\""+Build.BRAND+"\"";
        info+=",\"device\":\""+Build.DEVICE+"\"";
        info+=",\"model\":\""+Build.MODEL+"\"";
        info+=",\"ABI\":\""+Build.CPU_ABI+"\"";
        info+=",\"ABI2\":\""+Build.CPU_ABI2+"\"";
        info+="}";
        return info;
    }

	
}
