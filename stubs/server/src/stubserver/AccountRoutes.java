package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Accounts: SMS codes, register, log in, and the two steps of a password reset. */
class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        Store store = server.store;
        Map<String, String> ciphers = new HashMap<>();

        // smsType 1: registration, 2: password reset.
        server.route("sms/code", call -> {
            String phone = call.required("phone");
            boolean known = store.userByPhone(phone) != null;
            if (call.intParam("smsType", 1) == 1 && known) {
                throw new ApiError("该手机号已注册");
            }
            if (call.intParam("smsType", 1) == 2 && !known) {
                throw new ApiError("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsCodes.put(phone, code);
            // Here the code is only printed to standard output and no text message is sent, so
            // callers must read it from the server's log.
            System.out.println("[stub sms] " + phone + " code " + code);
            return new JsonObject();
        });

        server.route("user/register", call -> {
            String phone = call.required("phone");
            checkCode(store, phone, call.param("code"));
            if (store.userByPhone(phone) != null) {
                throw new ApiError("该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(store.newId()));
            user.addProperty("phone", phone);
            user.addProperty("password", call.required("password"));
            user.addProperty("nickname", call.param("nickname"));
            user.addProperty("registerChanner", call.param("registerChanner"));
            store.users().add(user);
            store.smsCodes.remove(phone);
            return new JsonObject();
        });

        server.route("user/phoneLogin", call -> {
            JsonObject user = store.userByPhone(call.required("phone"));
            if (user == null) {
                throw new ApiError("该手机号未注册");
            }
            if (!user.get("password").getAsString().equals(call.param("password"))) {
                throw new ApiError("密码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", store.signIn(user));
            if (user.has("wxOpenId")) {
                // WeChat bound: its openid, which the app keeps for paying
                data.add("wxOpenId", user.get("wxOpenId"));
            }
            return data;
        });

        server.route("user/reset/password/phone", call -> {
            String phone = call.required("phone");
            if (store.userByPhone(phone) == null) {
                throw new ApiError("该手机号未注册");
            }
            checkCode(store, phone, call.param("smsCode"));
            store.smsCodes.remove(phone);
            String cipher = UUID.randomUUID().toString();
            ciphers.put(phone, cipher);
            JsonObject data = new JsonObject();
            data.addProperty("cipher", cipher);
            return data;
        });

        server.route("user/reset/password", call -> {
            String phone = call.required("phone");
            if (!call.param("cipher").equals(ciphers.get(phone))) {
                throw new ApiError("验证已失效，请重新验证手机号");
            }
            String password = call.required("newPassword");
            if (!password.equals(call.param("confirmPassword"))) {
                throw new ApiError("两次输入的密码不统一");
            }
            store.userByPhone(phone).addProperty("password", password);
            ciphers.remove(phone);
            return new JsonObject();
        });
    }

    private static void checkCode(Store store, String phone, String code) {
        if (code.isEmpty() || !code.equals(store.smsCodes.get(phone))) {
            throw new ApiError("验证码错误");
        }
    }
}
