/*
 * Posts a notification each time the broadcast arrives, showing one of five string-resource
 * messages picked at random. onReceive stores the context in a field so that read can open
 * app-private files, then builds a notification that opens Splash with the chosen message number
 * as an extra. The notification is posted under a fixed id taken from a string resource.
 */
package com.albelio.pomocne;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.jeremyfeinstein.slidingmenu.example.fragments.Splash;
import com.lormeza.bestwallpapers.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Random;

public class NotifReceiver extends BroadcastReceiver {

	/**
	 * Set at the start of onReceive; read depends on it, so read must not run before a broadcast
	 * has been received.
	 */
	private Context con;

	@Override
	public void onReceive(Context context, Intent intent) {
		con = context;
		String tekst_notif = "unused", tickerText, contentTitle, conntText;
		Intent notifintent;
		PendingIntent pendingIntent;
		NotificationManager notificationManager;
		
		Random rand = new Random();
		// nextInt(5) yields 0 to 4, so ids run 1 to 5; for example 2 selects notifikacionaporuka2.
		int notif_id = 1 + rand.nextInt(5);		
		
		switch (notif_id) {
		case 1:
			tekst_notif = context.getResources().getString(
					R.string.notifikacionaporuka1);
			break;
		case 2:
			tekst_notif = context.getResources().getString(
					R.string.notifikacionaporuka2);
			break;
		case 3:
			tekst_notif = context.getResources().getString(
					R.string.notifikacionaporuka3);
			break;
		case 4:
			tekst_notif = context.getResources().getString(
					R.string.notifikacionaporuka4);
			break;
		case 5:
			tekst_notif = context.getResources().getString(
					R.string.notifikacionaporuka5);
			break;
		}

		tickerText = read("tickerText") + "";
		contentTitle = read("contentTitle") + "";
		conntText = read("conntText") + "";
		// the stored texts are read, but the randomly chosen message is shown
		conntText = tekst_notif;
		tickerText = conntText;

		notifintent = new Intent(context, Splash.class);
		notifintent.putExtra("notifikacija_id", notif_id);
		// If Splash is already on top of its task, this combination reuses that instance instead
		// of stacking a new one.
		notifintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extra
		// with the latest notif_id.
		pendingIntent = PendingIntent.getActivity(context, 0, notifintent,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				context)
				.setAutoCancel(true)
				.setSmallIcon(R.drawable.ic_launcher)
				.setTicker(tickerText)
				.setContentTitle(
						context.getResources().getString(R.string.app_name))
				.setContentText(conntText);
		mBuilder.setContentIntent(pendingIntent);
		mBuilder.setLights(Color.RED, 500, 500);
		mBuilder.setSound(RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));// zvuk
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Parsing the resource throws NumberFormatException if it is not an integer; the fixed id
		// makes each new notification replace the previous one.
		notificationManager.notify(Integer.valueOf(context.getResources()
				.getString(R.string.Notif_ID)), mBuilder.build());
	}

	/**
	 * Returns the whole file as a string, or an empty string when the file is missing or reading
	 * fails, because both exceptions are caught here.
	 */
	public String read(String fileName) {
		String content = "";
		try (FileInputStream fis = con.openFileInput(fileName)) {
			byte[] input = new byte[fis.available()];
			while (fis.read(input) > 0) {}
			content += new String(input);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return content;
	}
}
