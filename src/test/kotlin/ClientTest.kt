/*
 * Runs Client against a local stub server, which echoes sent form fields and tracks one device.
 */
import dev.valsalin.notify.sdk.Client
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ClientTest {
    private val device = "123e4567-e89b-12d3-a456-426614174000"
    private val client = Client("bob", startStubServer(mutableSetOf(device)))

    @Test
    fun sends() = runBlocking {
        assertEquals("normal", client.send("Hi").getOrThrow().priority)
        assertEquals("a & b", client.send { content = "a & b" }.getOrThrow().content)
        // Content made only of whitespace makes the send fail.
        assertTrue(client.send(" ").isFailure)
    }

    @Test
    fun deletesDevice() = runBlocking {
        assertTrue(client.deleteDevice(device))
        // The first delete removed the device from the shared set, so the second one gives false.
        assertEquals(false, client.deleteDevice(device))
    }
}
