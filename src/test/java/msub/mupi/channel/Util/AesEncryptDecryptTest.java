/*
 * Fetches movie 102 through the app's own Retrofit stream API. It checks that the encrypted VIP
 * stream decrypts to a URL under the configured base_url, and that a link the backend leaves out
 * stays null through decryption.
 */
package msub.mupi.channel.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.R;
import msub.mupi.channel.helper.MyApplication;
import msub.mupi.channel.retrofit.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class AesEncryptDecryptTest {
    @Before
    public void setUp() { AppTestSupport.init(); }

    @Test
    public void sentLinksDecryptAndLinksLeftOutStayNull() throws Exception {
        // Movie 102 has a VIP stream but no second VIP download
        MoviesItem movie = RetrofitClient.getInstance().getStreamApi().getStream("102").execute().body();
        String base = MyApplication.context.getString(R.string.base_url);
        // The expected URL is built from the base_url resource, so it follows that setting.
        assertEquals(base + "files/vip/hls/m102/index.m3u8", AesEncryptDecrypt.getDecryptedString(movie.getVstream()));
        assertNull(movie.getVdownload2());
        // getDecryptedString passes null through rather than throwing.
        assertNull(AesEncryptDecrypt.getDecryptedString(movie.getVdownload2()));
    }
}
