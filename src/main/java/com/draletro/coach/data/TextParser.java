package com.draletro.coach.data;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

public class TextParser {
	/**
	 * Opens filePath + i + ".txt" for i from 1 to size and keeps only the first line of each, in
	 * that order. For example, "t/" and 3 give t/1.txt, t/2.txt and t/3.txt. A size of 0 gives an
	 * empty list. A file that can't be opened gives null in its place.
	 */
	public static ArrayList<String> getTitle(AssetManager mgr, String filePath, int size ) {
		int i;
		BufferedReader titleReader = null;
		InputStream titleInputStream = null;
		ArrayList<String> textList = new ArrayList<String>();
		for(i = 1; i <= size; i++) {
			try {
				titleInputStream = mgr.open(filePath + i + ".txt", AssetManager.ACCESS_BUFFER);
				Log.i("data", filePath + i + ".txt");
			} catch (IOException e) {
				e.printStackTrace();
				textList.add(null);
				continue;
			}

			try {
				// Asset text is decoded as GBK.
				titleReader = new BufferedReader(new InputStreamReader(
						titleInputStream, "gbk"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			try {
				String text = titleReader.readLine();
				textList.add(text);
				titleReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return textList;
	}
	/**
	 * Returns the whole asset decoded as GBK. On any exception it prints the trace and returns
	 * null.
	 */
	public static String getText(AssetManager mgr, String path) {
		String res = null;
		try {
			InputStream in = mgr.open(path, AssetManager.ACCESS_STREAMING);
			// The buffer is sized by available() and filled by a single read call.
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			res = EncodingUtils.getString(buffer, "gbk");
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
}
