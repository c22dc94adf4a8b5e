/*
 * Drives MainActivity under Robolectric as an addition quiz. Each test reads the task from two
 * text views, derives the missing addend, types an answer, clicks, and checks the top-placed toast
 * and any next activity. A correct answer restarts MainActivity with the running count in the
 * "kilkist" string extra. Menu tests build and select the options menu by hand.
 */
package ua.pp.wien.x;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.Menu;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity start(Intent intent) {
		// setup() runs the lifecycle through resume, so views and the action bar exist before
		// reading them; a null intent carries no count extra.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int number(MainActivity activity, int id) {
		// Strips every non-digit, so " 3 + " gives 3; this holds only for non-negative numbers,
		// which startShowsTask confirms as single digits.
		return Integer.parseInt(text(activity, id).replaceAll("\\D", ""));
	}

	/** Types the answer, presses the button and gives the intent started, or null. */
	private static Intent answer(MainActivity activity, String text) {
		((TextView) activity.findViewById(R.id.edittext1)).setText(text);
		activity.findViewById(R.id.button).performClick();
		// The shadow records started activities; this is null when the click started none.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static int rightAnswer(MainActivity activity) {
		// The task reads "a + ? = c", so the answer is c minus a: " 3 + " and " = 7" give 4.
		return number(activity, R.id.textView2) - number(activity, R.id.textView1);
	}

	private static void assertToastAtTop(String text) {
		assertEquals(text, ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
		// Placement is checked too: top gravity with a vertical offset of 200.
		assertEquals(200, ShadowToast.getLatestToast().getYOffset());
	}

	@Test
	public void startShowsTask() {
		MainActivity activity = start(null);
		assertTrue(text(activity, R.id.textView1).matches(" \\d \\+ "));
		assertTrue(text(activity, R.id.textView2).matches(" = \\d"));
		assertTrue(rightAnswer(activity) >= 0);
		assertFalse(text(activity, R.id.button).isEmpty());
		assertNotNull(activity.getActionBar());
	}

	@Test
	public void rightAnswerCountsAndRestarts() {
		MainActivity activity = start(null);
		Intent next = answer(activity, "" + rightAnswer(activity));
		assertToastAtTop("правильно 1");
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The count travels as a String; with no incoming extra it starts from zero, so one right
		// answer yields "1".
		assertEquals("1", next.getStringExtra("kilkist"));
	}

	@Test
	public void countIsCarriedOver() {
		MainActivity activity = start(new Intent().putExtra("kilkist", "4"));
		Intent next = answer(activity, "" + rightAnswer(activity));
		assertToastAtTop("правильно 5");
		assertEquals("5", next.getStringExtra("kilkist"));
	}

	@Test
	public void wrongAnswerIsToldAndNothingStarts() {
		MainActivity activity = start(null);
		int wrong = rightAnswer(activity) + 1;
		assertNull(answer(activity, "" + wrong));
		// The wrong-answer text ends with a space after the typed number.
		assertToastAtTop("не правильно " + wrong + " ");
	}

	@Test
	public void emptyAnswerDoesNothing() {
		assertNull(answer(start(null), ""));
		// An empty field shows no toast and starts nothing.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	/** Builds the options menu as the framework does; the activity does not call super. */
	private static Menu menu(MainActivity activity) {
		// The PopupMenu with a null anchor only supplies an empty Menu to fill.
		Menu menu = new PopupMenu(activity, null).getMenu();
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		return menu;
	}

	private static void select(MainActivity activity, int id) {
		// Each call builds a fresh menu, so the item is looked up on that instance.
		assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu(activity).findItem(id)));
	}

	@Test
	public void menuHasBothTitledItems() {
		Menu menu = menu(start(null));
		assertEquals(2, menu.size());
		assertFalse(menu.findItem(R.id.action_settings).getTitle().toString().isEmpty());
		assertFalse(menu.findItem(R.id.action_settings2).getTitle().toString().isEmpty());
	}

	@Test
	public void firstItemShowsContacts() {
		select(start(null), R.id.action_settings);
		assertEquals("e-mail:teacher@mail.example\nтелефон: +380000000000\nучитель первой категории"
				+ "\nИван Иванович Иванов", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void secondItemOpensSite() {
		MainActivity activity = start(null);
		select(activity, R.id.action_settings2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://teacher-site.example/math"), intent.getData());
	}
}
