/*
 * Gson parses a four-row news response, one hand-made ad row is added, and setListData must return
 * every row with the type the news adapter draws it with.
 */
package com.app.rqd.entry;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

/**
 * setListData gives every news row the type Adapter_XinWen draws it with.
 */
public class EntryXinWenTest {

    @Test
    public void rowTypesFollowImagesAndAds() {
        String json = "{\"code\":0,\"msg\":\"success\",\"data\":["
                + "{\"title\":\"a\",\"url\":\"u1\",\"imagSrc\":\"i\",\"images\":[\"i\"]},"
                + "{\"title\":\"b\",\"url\":\"u2\",\"imagSrc\":\"i\",\"images\":[\"1\",\"2\",\"3\"]},"
                + "{\"title\":\"c\",\"url\":\"u3\",\"newsType\":1,\"images\":[\"1\",\"2\"]},"
                + "{\"title\":\"d\",\"url\":\"u4\"}]}";
        EntryXinWen entry = new Gson().fromJson(json, EntryXinWen.class);
        EntryXinWen.DataDTO ad = new EntryXinWen.DataDTO();
        ad.setNewsType(2);
        ad.setTitle("ad");
        ad.setUrl("ad");
        // Adding at index 1 pushes rows b, c and d to indexes 2 to 4, so the ad sits between
        // parsed rows.
        entry.getData().add(1, ad);

        List<EntryXinWen.DataDTO> rows = entry.setListData(entry.getData());

        assertEquals(5, rows.size());
        // Per row: a with one image 0, the ad keeps 2, b with three images 1, c (sent as newsType
        // 1 with two images) 0, d without images 0.
        int[] expected = {0, 2, 1, 0, 0};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], rows.get(i).getNewsType());
        }
    }
}
