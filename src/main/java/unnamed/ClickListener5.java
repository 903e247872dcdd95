/*
 * Handles a click on the account screen in one of two ways, chosen only by which constructor built
 * the listener. Mode 0 builds a ClickListener around an AccountActionListener for the argument.
 * Mode 1 reports an AppMetrica event with the argument as the phone value, then opens the Igroteka
 * page.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import android.view.View;

import io.appmetrica.analytics.AppMetrica;

public final class ClickListener5 implements View.OnClickListener {

	public final int mode;

	public final AccountFragment host;

	public final String argument;

	public ClickListener5(AccountFragment host, String argument) {
		// Argument order alone picks the mode: host first gives mode 0, argument first gives mode
		// 1.
		mode = 0;

		this.host = host;
		this.argument = argument;
	}

	public ClickListener5(String argument, AccountFragment host) {
		mode = 1;

		this.argument = argument;
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0: {
				new ClickListener(host.requireContext(),
						new AccountActionListener(host, argument, 0));

				break;
			}
			default: {
				AppMetrica.reportEvent("clickonigrotekalk", "{\"phone\":" + argument + "}");
				AppUtilsKt.showIgrotekaPage(host, null, "Account Igroteka Web View Dialog");

				break;
			}
		}
	}
}
