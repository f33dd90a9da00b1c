package com.dalnoren.mcclient.adapters.fotomatch;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of FotoMatch pictures, read by Gson (the list under "pictures"); the controller adds each
 * new page to the pictures it already holds.
 */
public class Pictures {

	private List<Picture> pictures = new ArrayList<Picture>();

	public List<Picture> getPictures() {
		return pictures;
	}

	public void addPictures(List<Picture> newPictures) {
		pictures.addAll(newPictures);
	}
}
