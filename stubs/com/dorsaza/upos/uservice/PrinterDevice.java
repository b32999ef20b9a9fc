package com.dorsaza.upos.uservice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.device.printer.OnPrintListener;
import com.dorsaza.upos.uapi.device.printer.Printer$Stub;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the receipt printer of the terminal's device service. What is appended waits in
 * {@link #pending}; startPrint moves it to {@link #paper} and tells the listener the status
 * (0, or the host-set {@link #status} such as out of paper, when nothing is printed).
 */
public class PrinterDevice extends Printer$Stub {
	public int status;
	public final Bundle config = new Bundle();
	public final List<String> pending = new ArrayList<String>();
	public final List<String> paper = new ArrayList<String>();

	public int initPrinter() {
		pending.clear();
		config.clear();
		return status;
	}

	public int getStatus() {
		return status;
	}

	public void setConfig(Bundle config) {
		this.config.putAll(config);
	}

	public int appendPrnStr(String text, int fontSize, boolean bold) {
		pending.add(text);
		return 0;
	}

	public int appendImage(Bitmap image) {
		pending.add("[image " + image.getWidth() + "x" + image.getHeight() + "]");
		return 0;
	}

	public int appendScript(String scriptName, String scriptContent) {
		pending.add(scriptContent);
		return 0;
	}

	public int setPrnTplText(String template) {
		pending.add(template);
		return 0;
	}

	public void feedPaper(int count, int unit) {
		pending.add("[feed " + count + (unit == 1 ? " lines]" : " dots]"));
	}

	public void cutPaper() {
		pending.add("[cut]");
	}

	public void startPrint(OnPrintListener listener) throws RemoteException {
		if (status == 0) {
			paper.addAll(pending);
			pending.clear();
		}
		listener.onPrintResult(status);
	}
}
