/*
 * Runs a phone login step confirmed through Telegram. It shows the masked number, opens the
 * Telegram link once, starts a timeout coroutine and subscribes a socket to connection events and
 * to the token. The companion object holds state shared by every instance that outlives each one,
 * so flags such as telegramOpened survive the fragment being recreated. createConfirmationRequest
 * builds an encrypted POST, which K enqueues whenever confirmPending is set. G clears the binding
 * and cancels the scope's children.
 */
package app.auth

import androidx.fragment.app.Fragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import unnamed.LoadingIndicator
import X7.b_2
import X7.n_2
import X7.p_2
import unnamed.AppConstants
import app.core2.CredentialBridge
import app.callbacks2.JsonPostRequest
import app.callbacks2.QueueProvider
import app.helpers.AuthHelper
import app.helpers.RsaEncryptor
import app.helpers.getTokenId
import app.init.ErrorLogger
import app.ui.binding.ToolbarScreenBinding
import com.obnerix.android.AuthActivity
import com.obnerix.android.R
import app.ui.binding.TwoViewBinding
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import app.helpers.P6_2

/**
 * Login step confirmed through Telegram: opens the Telegram link, listens on the socket
 * and sends the confirmation request.
 */
class TelegramAuthFragment : Fragment() {

    /**
     * Set in E and cleared in G, so the `!!` reads in O depend on E having run first.
     */
    private var binding: TwoViewBinding? = null
    /**
     * G cancels only the children of this scope, so the scope itself can still launch jobs
     * afterward.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Stays null if b_2.a throws before any socket is stored, and the later `?.let` calls then do
     * nothing.
     */
    private var socket: p_2? = null

    private lateinit var bindingActivity: ToolbarScreenBinding
    private lateinit var queue: RequestQueue
    /**
     * Null when AuthActivity.isCreated is false; otherwise createConfirmationRequest cancels it
     * before building a new request.
     */
    private var pendingRequest: LoadingIndicator? = null

    /**
     * These fields belong to the class, not the instance, so their values carry over to a
     * recreated fragment.
     */
    companion object {
        var socketUrl = ""
        var telegramLink = ""
        var telegramToken = ""
        var userName = ""
        var titlePending = false
        /**
         * Zero means no value was set, and O then falls back to 300000 ms.
         */
        var timeoutMillis = 0L
        var telegramOpened = false
        var confirmPending = false
    }

    override fun E(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.fragment_telegram_auth, container, false)
        // Tracks which lookup is running, so the exception below names the view that was missing:
        // bottomButton if the first lookup fails, otherwise contactNumber.
        var missingId = R.id.bottomButton
        val bottomButton = P6_2.a(root, R.id.bottomButton) as Button?
        if (bottomButton != null) {
            missingId = R.id.contactNumber
            val contactNumber = P6_2.a(root, R.id.contactNumber) as TextView?
            if (contactNumber != null) {
                val layout = root as LinearLayoutCompat
                binding = TwoViewBinding(layout, bottomButton, contactNumber, 11)
                return layout
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun G() {
        super.G()
        binding = null
        scope.coroutineContext.cancelChildren()
        socket?.let { a_2.a(n_2(it, 1)) }
    }

    override fun K() {
        super.K()
        // A one-shot flag, reset before use so the title is applied once each time the flag is
        // raised.
        if (titlePending) {
            titlePending = false
            getParentFragmentManager().O("Telegram Auth")
        }
        // The flag is not cleared here, so each call to K while it stays true enqueues another
        // request.
        if (confirmPending) {
            queue.a(createConfirmationRequest())
        }
    }

    override fun O(view: View) {
        pendingRequest = if (AuthActivity.isCreated) AuthHelper.get() else null

        bindingActivity = (m() as AuthActivity).binding

        val appContext = requireActivity().applicationContext
        queue = QueueProvider.getInstance(appContext).queue

        bindingActivity.tvTitle.text = "Вход или регистрация"
        // The toolbar button is shown and wired only when w() returns true.
        if (w()) {
            bindingActivity.tvButton.text = s(2131886359)
            bindingActivity.button.visibility = View.VISIBLE
            bindingActivity.button.setOnClickListener(AuthClickListener(this, 0))
        }

        (binding!!.b as Button).paintFlags = (binding!!.b as Button).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        (binding!!.b as Button).setOnClickListener(AuthClickListener(this, 1))

        // Only the first 10 characters are used. For example, "1234567890" becomes "+7 (123)
        // 456-78-90".
        if (userName != "") {
            // Shows the phone number as +7 (XXX) XXX-XX-XX, masked when too short
            val text = if (userName.length >= 10) {
                "+7 (" + userName.substring(0, 3) + ") " + userName.substring(3, 6) + "-" +
                        userName.substring(6, 8) + "-" + userName.substring(8, 10)
            } else {
                "+7 (***)-***-**-**"
            }
            (binding!!.c as TextView).text = text
        }

        // The link can open only when all three values are non-empty.
        if (telegramLink != "" && telegramToken != "" && userName != "") {
            // The flag is set before the intent starts, so later calls to O on any instance skip
            // reopening the link.
            if (!telegramOpened) {
                telegramOpened = true
                val packageManager = requireContext().packageManager
                val intent = try {
                    // getPackageInfo throws NameNotFoundException when the package is absent. The
                    // catch then builds the same intent with no package, so any app that can
                    // handle the link may open it.
                    packageManager.getPackageInfo("org.telegram.messenger", 1)
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(telegramLink)
                        setPackage("org.telegram.messenger")
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink))
                }
                a0(intent)
            }
        } else {
            // When the link, token or user name is empty, requireActivity().j().b() runs instead, and any
            // exception from it is logged rather than thrown.
            try {
                requireActivity().j().b()
            } catch (e: Exception) {
                ErrorLogger.log(e, "Back pressed exception ", "AppError")
            }
        }

        // Example: timeoutMillis 0 gives 300000 ms, while 60000 is used as is.
        val timeout = if (timeoutMillis == 0L) 300000L else timeoutMillis
        scope.launch(block = ConfirmationTimeout(timeout, this))

        try {
            val newSocket = b_2.a(socketUrl)
            socket = newSocket
            newSocket.P("connect", SocketStatusListener(0))
            // The event name is the token itself, so TelegramTokenListener receives only messages
            // addressed to this login attempt.
            newSocket.P(telegramToken, TelegramTokenListener(this))
            newSocket.P("disconnect", SocketStatusListener(1))
            newSocket.P("connect_error", SocketStatusListener(2))
        } catch (e: Exception) {
            if (m() != null) {
                Toast.makeText(requireContext(), 2131886324, Toast.LENGTH_LONG).show()
            }
            ErrorLogger.log(e, "Ошибка запуска сокета - ", "AppError")
        }
        socket?.let { a_2.a(n_2(it, 0)) }
    }

    fun createConfirmationRequest(): JsonPostRequest {
        // Cancels the earlier pending request, if there is one, before the new one is built.
        pendingRequest?.cancel()

        // The device token and AppConstants.city travel in the query string rather than in the
        // encrypted body.
        val url = "https://api.app.example/v2/auth/telegram-check?type=3&token=" + getTokenId(requireActivity()) +
                "&location=" + AppConstants.city

        val payload = JSONObject(
            mapOf(
                "username" to userName,
                "telegram_token" to telegramToken
            )
        )
        // The payload is wrapped in a one-element array, serialized, RSA-encrypted, and then
        // stripped of backslashes before it is placed under "data".
        val array = JSONArray().put(payload)
        val encrypted = RsaEncryptor.encryptWithPublicKey(array.toString())
        val body = JSONObject().put("data", encrypted.replace("\\", ""))

        val request = JsonPostRequest(
            1,
            url,
            body,
            ResponseListener(this),
            ResponseListener(this)
        )
        request.l = g_2(30000, 0)
        // The tag lets the queue find or cancel this request by name.
        request.tag = "telegramConfirmation"
        return request
    }

}
