/*
 * Robolectric tests for the setup flow: storing and updating the setup row through DsSetup,
 * running the external SQL script, live editing of the server IP in SetupDialog, and MainActivity
 * saving a typed IP when its dialog is dismissed.
 */
package telmeno.ticklet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import telmeno.ticklet.app.AppConfig;
import telmeno.ticklet.dataSource.DsSetup;
import telmeno.ticklet.databaseHelper.DmDatabase;
import telmeno.ticklet.dialogs.SetupDialog;
import telmeno.ticklet.model.Setup;

@RunWith(RobolectricTestRunner.class)
public class TickletTest {

	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void storesAndUpdatesSetup() throws Exception {
		DsSetup ds = new DsSetup(app);
		Setup setup = new Setup();
		// The test application starts with an empty SETUP table, so getSetup reports false before
		// anything is stored.
		assertFalse(ds.getSetup(setup));
		setup.setServerIP("127.0.0.2");
		setup.setBusiness("shop");
		ds.createSetup(setup);
		Setup read = new Setup();
		assertTrue(ds.getSetup(read));
		assertEquals("127.0.0.2", read.getServerIP());
		assertEquals("shop", read.getBusiness());
		setup.setServerIP("127.0.0.3");
		ds.updateSetup(setup);
		ds.getSetup(read);
		assertEquals("127.0.0.3", read.getServerIP());
	}

	@Test
	public void runsScriptOnce() throws Exception {
		DsSetup ds = new DsSetup(app);
		assertEquals(0, ds.insertFromFile());
		File dir = new File(Environment.getExternalStorageDirectory(), "QTicklet");
		dir.mkdirs();
		try (FileWriter w = new FileWriter(new File(dir, "sql_script"))) {
			w.write("INSERT INTO SETUP DEFAULT VALUES\nINSERT INTO SETUP DEFAULT VALUES\n");
		}
		// A script in the shared external QTicklet folder is not run; insertFromFile returns 2
		// only after the folder is moved into the app's own external files directory.
		assertEquals(0, ds.insertFromFile());
		File own = new File(app.getExternalFilesDir(null), "QTicklet");
		assertTrue(dir.renameTo(own));
		assertEquals(2, ds.insertFromFile());
		assertEquals(2, DatabaseUtils.queryNumEntries(new DmDatabase(app).getReadableDatabase(), "SETUP"));
		// The run leaves a sql_scripts file behind, and a second call returns 0, so the same
		// script is not applied twice.
		assertTrue(new File(own, "sql_scripts").exists());
		assertEquals(0, ds.insertFromFile());
	}

	@Test
	public void dialogEditsServerIP() {
		Setup setup = new Setup();
		setup.setServerIP("127.0.0.2");
		Dialog dialog = new Dialog(app);
		new SetupDialog(dialog, new DsSetup(app), setup, "t").show();
		EditText edIP = dialog.findViewById(R.id.edIP);
		assertEquals("127.0.0.2", edIP.getText().toString());
		edIP.setText("127.0.0.3");
		assertEquals("127.0.0.3", setup.getServerIP());
		// Clearing the field keeps the last non-empty IP in setup.
		edIP.setText("");
		assertEquals("127.0.0.3", setup.getServerIP());
	}

	@Test
	public void activitySavesTypedIP() throws Exception {
		assertEquals("", AppConfig.getRemoteAddress(app));
		Robolectric.setupActivity(MainActivity.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edIP)).setText("127.0.0.2");
		dialog.dismiss();
		// The dismiss listener runs from a main-looper message, so the looper must be idled before
		// checking the database and AppConfig.
		shadowOf(Looper.getMainLooper()).idle();
		Setup setup = new Setup();
		assertTrue(new DsSetup(app).getSetup(setup));
		assertEquals("127.0.0.2", setup.getServerIP());
		assertEquals("127.0.0.2", AppConfig.getRemoteAddress(app));
	}
}
