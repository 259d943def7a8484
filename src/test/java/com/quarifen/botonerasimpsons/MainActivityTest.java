/*
 * Drives the soundboard activity under Robolectric and checks the grid, playback on tap, the
 * pressed image, the menu intents, the tone dialog and its three choices. The @Before method wires
 * fakes before the activity is built: players are recorded as they are created, Analytics runs dry
 * so hits only reach the log, and the stub media store takes the "media" authority. Tests act
 * through views found by resource name and read results from shadows, the log, the content
 * resolver, system settings and files under /sdcard.
 */
package com.quarifen.botonerasimpsons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Each name has a button btn_<name> and a label txt_<name>; fifteen of them fill the
     * three-by-five grid the layout test checks.
     */
    private static final String[] NAMES = {"chango", "cama", "peque", "don_barredora", "el_coco",
            "ese_perro", "tarapatin", "soy_homero_el_malo", "tengo_tu_nariz", "zorro", "cuca",
            "tengo_una_toalla", "pastel", "una_toalla_mojada", "ouch"};
    /**
     * Rows are read back from this uri, and the tone settings must hold it plus the row's _id.
     */
    private static final Uri AUDIO = Uri.parse("content://media/internal/audio/media");

    /** A media store that answers every query with no cursor. */
    public static class NoCursorProvider extends MediaProvider {
        /**
         * Swapped in by the failure test to see that a save meeting null from the media store
         * still ends in the failure toast.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }
    }

    /**
     * Filled by the create listener in launch, so a test takes the newest player from the end of
     * this list.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        app = RuntimeEnvironment.getApplication();
        // Every data source is given 500 ms of length and no preparation delay, so players built
        // by the activity can prepare and start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Dry run makes Analytics log each hit as "Would have sent hit" instead of sending it;
        // verbose logging for GAv4 lets awaitHit read those lines.
        GoogleAnalytics.getInstance(app).setDryRun(true);
        ShadowLog.setLoggable("GAv4", Log.VERBOSE);
        // The stub takes the "media" authority before any test saves a sound, and its in-memory
        // table means each test starts with no rows.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // setup() runs the activity through create, start and resume and makes it visible, so
        // views are laid out when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void launchLaysOutTheGridAndRequestsAnAd() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        Set<Integer> lefts = new HashSet<>();
        Set<Integer> tops = new HashSet<>();
        float fullSize = ((TextView) view("txt_cuca")).getTextSize();
        for (String name : NAMES) {
            View button = view("btn_" + name);
            TextView label = (TextView) view("txt_" + name);
            lefts.add(button.getLeft());
            tops.add(button.getTop());
            assertEquals(name, button.getBottom(), label.getTop());
            if (label.getTextSize() == fullSize) {
                // left + right is twice the centre, so a tolerance of 4 lets a full-size label's
                // centre be at most 2 px off its button's centre.
                assertEquals(name, button.getLeft() + button.getRight(), label.getLeft() + label.getRight(), 4);
            }
            assertTrue(name, label.getText().length() > 0);
        }
        // Three distinct left edges and five distinct tops mean three columns and five rows.
        assertEquals(3, lefts.size());
        assertEquals(5, tops.size());
        assertTrue(logged("Ads", "Starting ad request"));
    }

    @Test
    public void tapPlaysItsOwnSoundStopsThePreviousAndSendsAHit() throws Exception {
        view("btn_chango").performClick();
        MediaPlayer first = players.get(players.size() - 1);
        assertEquals(R.raw.chango, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());
        awaitHit("ec=Categ Botones", "el=chango", "cd=/BotoneraSimpsons");

        view("btn_una_toalla_mojada").performClick();
        MediaPlayer second = players.get(players.size() - 1);
        // END is the state after release(), so the second tap released the first player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // The resource name differs from the button name here, so sounds are not found by the
        // button's name alone.
        assertEquals(R.raw.toallamojada, shadowOf(second).getSourceResId());
        assertTrue(second.isPlaying());
    }

    @Test
    public void touchShowsThePressedImageUntilUpOrMove() {
        ImageButton button = (ImageButton) view("btn_cama");
        touch(button, MotionEvent.ACTION_DOWN);
        // Both images are shared static bitmaps of MainActivity, so the check is identity, not
        // pixels.
        assertSame(MainActivity.imagePressed, ((BitmapDrawable) button.getDrawable()).getBitmap());
        touch(button, MotionEvent.ACTION_UP);
        assertSame(MainActivity.imageNormal, ((BitmapDrawable) button.getDrawable()).getBitmap());
        touch(button, MotionEvent.ACTION_DOWN);
        // A move after a down restores the normal image just as an up does.
        touch(button, MotionEvent.ACTION_MOVE);
        assertSame(MainActivity.imageNormal, ((BitmapDrawable) button.getDrawable()).getBitmap());
    }

    @Test
    public void menuItemsSendTheirHitAndStartTheirIntent() throws Exception {
        // RoboMenu holds items in memory, so the activity's own onCreateOptionsMenu fills it as on
        // a device.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        String[] labels = {"menu_star", "menu_share", "menu_search", "menu_ideas"};
        // Substrings expected in each item's target, index for index with labels; the share item
        // carries its text in EXTRA_TEXT rather than a data uri.
        String[] targets = {"details?id=com.quarifen.botonerasimpsons", "DESCARGA GRATIS",
                "store/apps/developer?id=", "docs.google.com/forms/"};
        assertEquals(labels.length, menu.size());
        for (int i = 0; i < labels.length; i++) {
            MenuItem item = menu.getItem(i);
            assertEquals(labels[i], app.getResources().getResourceEntryName(item.getItemId()));
            assertTrue(activity.onOptionsItemSelected(item));
            // getNextStartedActivity removes the intent it returns, so each pass reads only what
            // this item started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            String target = intent.getData() != null ? intent.getDataString() : intent.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(target, target.contains(targets[i]));
            awaitHit("el=" + labels[i]);
        }
    }

    @Test
    public void leavingTheScreenReleasesTheSound() {
        view("btn_zorro").performClick();
        MediaPlayer player = players.get(players.size() - 1);
        // Pause then stop, the order a leaving screen gets; the player must be released by the
        // end.
        controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void labelsShrinkUntilTheyFitOnOneLineButNotBelowTheFloor() {
        for (String name : NAMES) {
            TextView label = (TextView) view("txt_" + name);
            // Every label, shrunk or not, must fit its laid-out width on one line.
            assertTrue(name, label.getPaint().measureText(label.getText().toString()) <= label.getWidth());
            assertEquals(name, 1, label.getLineCount());
        }
        TextView longLabel = (TextView) view("txt_ese_perro");
        assertTrue(longLabel.getTextSize() < ((TextView) view("txt_cuca")).getTextSize());

        // A 1 px width fits nothing, so the loop runs to the floor: with scaledDensity 1 that is 8
        // px, with 3 it is 24 px.
        longLabel.measure(View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        assertEquals(8 * app.getResources().getDisplayMetrics().scaledDensity, longLabel.getTextSize(), 0.01f);
    }

    @Test
    public void longPressOpensTheToneDialog() {
        AlertDialog dialog = longPress("btn_chango");
        assertEquals("Desea agregar Me quiero volver chango como tono de: ", shadowOf(dialog).getMessage().toString());
        assertEquals(R.drawable.q, shadowOf(dialog).getIconId());
        assertEquals("Llamada", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Notificaci\u00F3n", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Compartir", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void llamadaSavesTheSoundAsTheRingtoneReplacingAnEarlierRow() throws Exception {
        // Two saves of the same sound must still leave one row, so the second replaces what the
        // first wrote.
        choose("btn_ouch", AlertDialog.BUTTON_POSITIVE);
        choose("btn_ouch", AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast("Ringtone agregado Ouch"));
        assertFalse(ShadowToast.showedToast("No se pudo guardar el sonido en la SD card"));
        // The copy lands under ringtones/ on the emulated SD card and must match the raw resource
        // byte for byte.
        assertSameBytes(R.raw.ouch, new File("/sdcard/media/audio/ringtones/ouch.mp3"));
        try (Cursor rows = app.getContentResolver().query(AUDIO, null, null, null, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("ACD Simpsons ouch", rows.getString(rows.getColumnIndex("title")));
            assertEquals(1, rows.getInt(rows.getColumnIndex("is_ringtone")));
            assertEquals("audio/mpeg", rows.getString(rows.getColumnIndex("mime_type")));
            // The ringtone setting holds AUDIO with "/" and the row's _id appended, so _id 1 gives
            // AUDIO + "/1".
            assertEquals(AUDIO + "/" + rows.getLong(rows.getColumnIndex("_id")),
                    Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
        }
    }

    @Test
    public void notificacionSavesTheSoundAsTheNotificationToneOnly() throws Exception {
        choose("btn_pastel", AlertDialog.BUTTON_NEUTRAL);
        assertTrue(ShadowToast.showedToast("Ringtone agregado Pastel"));
        assertSameBytes(R.raw.pastel, new File("/sdcard/media/audio/ringtones/pastel.mp3"));
        // The selection reaches the stub as plain SQL, so only rows flagged as notification tones
        // are counted.
        try (Cursor rows = app.getContentResolver().query(AUDIO, null, "is_notification = 1", null, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(AUDIO + "/" + rows.getLong(rows.getColumnIndex("_id")),
                    Settings.System.getString(app.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        }
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
    }

    @Test
    public void compartirOpensAChooserThatCarriesTheSound() throws Exception {
        choose("btn_cuca", AlertDialog.BUTTON_NEGATIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir el sonido\"Cuca\"", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mp3", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertSameBytes(R.raw.cuca, new File(stream.getPath()));
    }

    @Test
    public void aSaveThatFailsShowsOnlyTheFailureToastAndRegistersNothing() {
        // A directory, with a child, where the sound file belongs means File.delete on that path
        // returns false and opening it for writing throws, so the save fails.
        File inTheWay = new File("/sdcard/media/audio/ringtones/el_coco.mp3/keep");
        inTheWay.mkdirs();
        try {
            choose("btn_el_coco", AlertDialog.BUTTON_POSITIVE);
        } finally {
            // Child first, then parent, because File.delete removes only empty directories;
            // finally removes them even if choose throws.
            inTheWay.delete();
            inTheWay.getParentFile().delete();
        }
        assertTrue(ShadowToast.showedToast("No se pudo guardar el sonido en la SD card"));
        assertFalse(ShadowToast.showedToast("Ringtone agregado El coco"));
        try (Cursor rows = app.getContentResolver().query(AUDIO, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));

        // Clears the first failure toast, so the next check can only pass on a new one.
        ShadowToast.reset();
        Robolectric.setupContentProvider(NoCursorProvider.class, "media");
        choose("btn_zorro", AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast("No se pudo guardar el sonido en la SD card"));
        assertFalse(ShadowToast.showedToast("Ringtone agregado Zorro 1"));
    }

    private View view(String name) {
        return activity.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    private void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    private AlertDialog longPress(String button) {
        view(button).performLongClick();
        // Runs whatever the long click queued on the main looper before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void choose(String button, int which) {
        longPress(button).getButton(which).performClick();
        // Idles again so the button's handler, which saves or shares, finishes before the test
        // checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertSameBytes(int rawId, File file) throws IOException {
        try (InputStream in = app.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertTrue(file.toString(), Arrays.equals(out.toByteArray(), Files.readAllBytes(file.toPath())));
        }
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    /** Hits are sent from Google Analytics' own threads, so this waits up to five seconds. */
    private static void awaitHit(String... parts) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // Copies the log list since Analytics threads may add to it while it is walked.
            for (ShadowLog.LogItem item : new ArrayList<>(ShadowLog.getLogsForTag("GAv4"))) {
                if (item.msg.contains("Would have sent hit") && Arrays.stream(parts).allMatch(item.msg::contains)) return;
            }
            Thread.sleep(50);
        }
        fail("no hit with " + Arrays.toString(parts));
    }
}
