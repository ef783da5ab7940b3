/*
 * Stand-in for the Ximalaya open SDK's AlbumList (the SDK is served by no registry): one page of
 * albums.
 */
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.ArrayList;
import java.util.List;

public class AlbumList {

    private List<Album> albums = new ArrayList<>();

    public List<Album> getAlbums() {
        return albums;
    }
}
