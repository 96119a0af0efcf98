/*
 * Exercises the API interfaces that RetrofitClient.getInstance() hands out, under Robolectric,
 * with AppTestSupport.init() run before each test. The tests check three things: the combined
 * listing parses into Allitems, a lookup by movie id returns that movie, and an unknown id gives
 * an error response with no body.
 */
package msub.mupi.channel.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import msub.mupi.channel.AppTestSupport;
import msub.mupi.channel.Item.Allitems;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.Util.AesEncryptDecrypt;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {
    @Before
    public void setUp() { AppTestSupport.init(); }

    @Test
    public void newAllIsParsedIntoAllitemsNewestFirst() throws Exception {
        // execute() runs the call synchronously on the test thread, so body() already holds the
        // parsed Allitems when the asserts run.
        Allitems all = RetrofitClient.getInstance().getAllApi().getAll().execute().body();
        assertEquals(15, all.movies.size());
        assertEquals(7, all.series.size());
        assertFalse(all.newepisodes.isEmpty());
        assertEquals(3, all.footballs.size());
        assertEquals("101", all.movies.get(0).getId());
        // Titles arrive encrypted, so they are compared only after
        // AesEncryptDecrypt.getDecryptedString has decrypted them.
        assertEquals("The Last Harbor", AesEncryptDecrypt.getDecryptedString(all.movies.get(0).getTitle()));
        assertEquals("Blade of Sakura", AesEncryptDecrypt.getDecryptedString(all.series.get(0).getTitle()));
    }

    @Test
    public void movieByIdAnswersThatMovie() throws Exception {
        MoviesItem movie = RetrofitClient.getInstance().getStreamApi().getStream("104").execute().body();
        assertEquals("104", movie.getId());
        assertEquals("Drama, Romance", movie.getGenres());
    }

    @Test
    public void unknownMovieIdIsAnErrorAnswerWithoutBody() throws Exception {
        // Retrofit does not throw on an HTTP error status: execute() still returns a Response,
        // body() is null for a non-2xx code, and the error payload sits in errorBody().
        Response<MoviesItem> answer = RetrofitClient.getInstance().getStreamApi().getStream("999").execute();
        assertEquals(404, answer.code());
        assertNull(answer.body());
    }
}
