/*
 * Startup screen: runs the SQL script, loads the stored setup or creates one, then shows a dialog
 * for editing it. Dismissing the dialog saves the setup and passes its server IP to AppConfig.
 */
package telmeno.ticklet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import telmeno.ticklet.app.AppConfig;
import telmeno.ticklet.dataSource.DsSetup;
import telmeno.ticklet.dialogs.SetupDialog;
import telmeno.ticklet.model.Setup;

//Tela inicial: executa o script, le o setup e abre o dialogo do IP do servidor.
public class MainActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final DsSetup dsSetup = new DsSetup(this);
		final Setup setup = new Setup();
		try {
			dsSetup.insertFromFile();
			// getSetup fills setup when a row exists; otherwise createSetup stores this new,
			// still-empty object.
			if (!dsSetup.getSetup(setup))
				dsSetup.createSetup(setup);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		Dialog dialog = new Dialog(this);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			// SetupDialog edits this same setup object, so the listener saves whatever was typed
			// before dismissal.
			public void onDismiss(DialogInterface d) {
				dsSetup.updateSetup(setup);
				AppConfig.setRemoteAddress(MainActivity.this, setup.getServerIP());
			}
		});
		new SetupDialog(dialog, dsSetup, setup, getString(R.string.app_name)).show();
	}

}
