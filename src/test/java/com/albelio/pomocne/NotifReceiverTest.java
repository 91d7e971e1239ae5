/*
 * Robolectric tests of NotifReceiver. The first test sends a real broadcast and checks the posted
 * notification: its title, its text (picked by an index carried in its content intent), and that
 * firing it starts Splash. The second test seeds a private file, calls onReceive directly, then
 * reads that file back along with a name that was never written.
 */
package com.albelio.pomocne;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jeremyfeinstein.slidingmenu.example.fragments.Splash;
import com.lormeza.bestwallpapers.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifReceiverTest {

	private final Application context = RuntimeEnvironment.getApplication();

	@Test
	public void broadcastPostsMessageThatOpensSplash() throws Exception {
		context.sendBroadcast(new Intent(context, NotifReceiver.class));
		// Broadcast delivery is queued on the main looper, so no notification exists until the
		// looper is idled.
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(
				Integer.parseInt(context.getString(R.string.Notif_ID)));
		int[] messages = { R.string.notifikacionaporuka1, R.string.notifikacionaporuka2,
				R.string.notifikacionaporuka3, R.string.notifikacionaporuka4,
				R.string.notifikacionaporuka5 };
		// The extra is 1-based: a value of 3 selects messages[2], notifikacionaporuka3. The
		// default of 0 would index -1 and throw.
		int shown = shadowOf(notification.contentIntent).getSavedIntent()
				.getIntExtra("notifikacija_id", 0);
		assertEquals(context.getString(R.string.app_name), shadowOf(notification).getContentTitle());
		assertEquals(context.getString(messages[shown - 1]), shadowOf(notification).getContentText());

		// Robolectric records the launch instead of running it, so getNextStartedActivity can
		// return the started intent.
		notification.contentIntent.send();
		assertEquals(new ComponentName(context, Splash.class),
				shadowOf(context).getNextStartedActivity().getComponent());
	}

	@Test
	public void readGivesStoredTextOrEmptyAfterOnReceive() throws Exception {
		FileOutputStream out = context.openFileOutput("tickerText", Context.MODE_PRIVATE);
		out.write("stored".getBytes());
		out.close();
		NotifReceiver receiver = new NotifReceiver();
		receiver.onReceive(context, new Intent());

		assertEquals("stored", receiver.read("tickerText"));
		// Reading a file that was never written yields an empty string rather than an exception.
		assertEquals("", receiver.read("missing"));
	}
}
