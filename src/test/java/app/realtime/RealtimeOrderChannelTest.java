package app.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.OrderStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.AppSession;
import io.ably.lib.types.Message;
import kotlin.Unit;
import testing.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class RealtimeOrderChannelTest {

    @Rule
    public final ServerRule stub = new ServerRule();

    @Test
    public void anOrdersStatusChangeReachesItsSubscribersUntilTheyUnsubscribe() throws Exception {
        try (InputStreamReader answer = new InputStreamReader(new URL(stub.server.baseUrl() + "application").openStream())) {
            AppSession.getInstance().setApplication(new Gson().fromJson(new Gson().fromJson(answer, JsonObject.class).get("data"), Application.class));
        }
        String orderId = placeOrder();
        String otherId = placeOrder();
        List<Integer> statuses = new CopyOnWriteArrayList<>();
        RealtimeOrderChannel channel = RealtimeOrderChannel.Companion.getInstance();
        channel.subscribeOrderUpdates(orderId, (Message message) -> {
            statuses.add(new Gson().fromJson((String) message.data, OrderStatus.class).getSequence());
            return Unit.INSTANCE;
        });

        assertTrue(stub.server.setOrderStatus(orderId, 5));
        assertTrue(stub.server.setOrderStatus(otherId, 6));
        assertEquals(List.of(5), statuses);

        channel.unsubscribeAll();
        assertTrue(stub.server.setOrderStatus(orderId, 7));
        assertEquals(List.of(5), statuses);
    }

    private String placeOrder() throws Exception {
        String token = new Gson().fromJson(stub.server.signIn("+966500000001"), JsonObject.class).get("token").getAsString();
        String time = LocalDate.now(ZoneOffset.UTC).plusDays(1) + " 09:00:00";
        String body = "{'type':'to-go','location':'2','scheduled-time':'" + time + "','items':[{'id':'103','quantity':1,'modifiers':[{'id':'1033','quantity':1}]}]}";
        HttpURLConnection post = (HttpURLConnection) new URL(stub.server.baseUrl() + "orders").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader answer = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(answer, JsonObject.class).getAsJsonObject("data").get("id").getAsString();
        }
    }
}
