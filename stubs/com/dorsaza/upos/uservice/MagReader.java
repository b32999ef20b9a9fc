package com.dorsaza.upos.uservice;

import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.device.reader.mag.MagCardInfoEntity;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader$Stub;
import com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListener;

/**
 * Stand-in for the magnetic stripe reader of the terminal's device service. The host-playing code
 * swipes a card with {@link #swipe}; a running search is told its tracks once, each checked
 * (0) or not checked (2) as setIsCheckLrc asked.
 */
public class MagReader extends MagCardReader$Stub {
	public boolean checkLrc = true;
	/** Extras of the last extended search. */
	public Bundle searchExtras;
	private OnSearchMagCardListener search;

	public void swipe(String tk1, String tk2, String tk3) throws RemoteException {
		MagCardInfoEntity tracks = new MagCardInfoEntity();
		int check = checkLrc ? 0 : 2;
		tracks.setTk1(tk1);
		tracks.setTk1ValidResult(check);
		tracks.setTk2(tk2);
		tracks.setTk2ValidResult(check);
		tracks.setTk3(tk3);
		tracks.setTk3ValidResult(check);
		OnSearchMagCardListener listener = search;
		search = null;
		if (listener != null) {
			listener.onSearchResult(0, tracks);
		}
	}

	public boolean isSearching() {
		return search != null;
	}

	public int searchCard(OnSearchMagCardListener listener, int seconds) {
		search = listener;
		return 0;
	}

	public int searchCardEx(OnSearchMagCardListener listener, int seconds, Bundle ex) {
		searchExtras = ex;
		return searchCard(listener, seconds);
	}

	public void stopSearch() {
		search = null;
	}

	public void setIsCheckLrc(boolean isCheck) {
		checkLrc = isCheck;
	}
}
