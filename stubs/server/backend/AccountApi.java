/*
 * Backend replacement (see Backend.java): accounts - notice text, SMS codes, register, login, forgot password,
 * profile completion, OSS STS credentials, city and occupation lists, change phone and password
 * (E48, E03, E02, E01, E04, E05, E06, E12, E13, E21, E22).
 */
package backend;

import backend.Backend.ApiError;
import backend.Backend.Call;
import backend.Store.Member;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

final class AccountApi {

    private AccountApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("/api/index/notice", c -> Store.NOTICE_LINES);
        b.route("/api/common/sendsms", c -> sendSms(b, c));
        b.route("/api/login/register", c -> {
            String account = phone(c, "account");
            String pass = c.need("pass", "请输入密码");
            String code = c.need("code", "请输入验证码");
            if (s.byPhone.containsKey(account)) throw new ApiError(500, "该手机号已注册");
            String invite = c.str("invite_code");
            Member inviter = null;
            if (!invite.isEmpty()) {
                for (Member m : s.members.values()) if (m.inviteCode.equalsIgnoreCase(invite)) inviter = m;
                if (inviter == null) throw new ApiError(500, "邀请码无效");
            }
            checkCode(s, account, "1", code);
            Member m = s.newMember(account, pass);
            if (inviter != null) m.invitedBy = inviter.id;
            return "注册成功";
        });
        b.route("/api/login/login_go", c -> {
            String account = c.need("account", "请输入手机号");
            Integer id = s.byPhone.get(account);
            if (c.has("pass")) {
                String pass = c.need("pass", "请输入密码");
                if (id == null || !s.member(id).password.equals(pass)) throw new ApiError(500, "账号或密码错误");
            } else {
                String sms = c.need("sms", "请输入验证码");
                if (id == null) throw new ApiError(500, "该手机号未注册");
                checkCode(s, account, "2", sms);
            }
            Member m = s.member(id);
            m.lastLogin = m.lastActive = System.currentTimeMillis();
            return loginBean(s, m);
        });
        b.route("/api/login/forget_pass", c -> {
            String account = phone(c, "account");
            String pass = c.need("pass", "请输入新密码");
            String code = c.need("code", "请输入验证码");
            Integer id = s.byPhone.get(account);
            if (id == null) throw new ApiError(500, "该手机号未注册");
            checkCode(s, account, "2", code);
            s.member(id).password = pass;
            return "密码重置成功";
        });
        b.route("/api/member/improve", c -> {
            Member m = c.user();
            String nickname = c.need("nickname", "请输入昵称");
            String birthday = date(c.need("birthday", "请选择出生日期"), "yyyy-M-d");
            String adcode = c.need("adcode", "请选择城市信息");
            if (s.city(adcode) == null) throw new ApiError(500, "城市信息无效");
            int sex = c.integer("sex", 0);
            if (sex != 1 && sex != 2) throw new ApiError(500, "请选择性别");
            m.nickname = nickname;
            m.birthday = birthday;
            m.adcode = adcode;
            m.sex = sex;
            m.avatar = c.str("avatar");
            m.background = c.str("background");
            if (c.has("wechat")) m.wechat = c.str("wechat");
            return "资料完善成功";
        });
        b.route("/api/Common/get_sts", c -> {
            c.user();
            String id = "STS." + b.randomHex(24);
            String secret = b.randomHex(40);
            String token = b.randomHex(64);
            long expiration = System.currentTimeMillis() / 1000 + b.stsSeconds;
            // OssToken: Expiration in epoch seconds
            return Store.map("AccessKeyId", id, "AccessKeySecret", secret, "SecurityToken", token,
                    "Expiration", expiration);
        });
        b.route("/api/home/get_city_list", c -> s.cities);
        b.route("/api/my/occupationArray", c -> s.jobs);
        b.route("/api/my/up_phone", c -> {
            Member m = c.user();
            String phone = phone(c, "phone");
            String code = c.need("code", "请输入验证码");
            String pass = c.need("pass", "请输入密码");
            if (s.byPhone.containsKey(phone)) throw new ApiError(500, "该手机号已被使用");
            if (!m.password.equals(pass)) throw new ApiError(500, "密码错误");
            checkCode(s, phone, "3", code);
            s.byPhone.remove(m.mobile);
            m.mobile = phone;
            s.byPhone.put(phone, m.id);
            s.tokens.values().removeIf(v -> v == m.id);
            c.msg = "修改成功";
            return loginBean(s, m);
        });
        b.route("/api/my/up_pwd", c -> {
            Member m = c.user();
            String old = c.need("pass_old", "请输入原始密码");
            String pass = c.need("pass_new", "请输入新密码");
            if (!m.password.equals(old)) throw new ApiError(500, "原密码错误");
            m.password = pass;
            return "修改成功";
        });
    }

    private static Object sendSms(Backend b, Call c) {
        Store s = b.store;
        String phone = phone(c, "phone");
        String type = c.str("type");
        boolean registered = s.byPhone.containsKey(phone);
        switch (type) {
            case "1":
                if (registered) throw new ApiError(500, "该手机号已注册");
                break;
            case "2":
                if (!registered) throw new ApiError(500, "该手机号未注册");
                break;
            case "3":
                if (registered) throw new ApiError(500, "该手机号已被使用");
                break;
            default:
                throw new ApiError(500, "短信类型错误");
        }
        String code = b.randomDigits(6);
        s.smsCodes.put(phone + "#" + type, code);
        b.log("SMS code for " + phone + " type " + type + ": " + code);
        return "验证码已发送";
    }

    /** Checks and uses up the SMS code of phone and type. */
    private static void checkCode(Store s, String phone, String type, String code) {
        String key = phone + "#" + type;
        if (!code.equals(s.smsCodes.get(key))) throw new ApiError(500, "验证码错误");
        s.smsCodes.remove(key);
    }

    private static String phone(Call c, String key) {
        String phone = c.need(key, "请输入手机号码");
        if (!phone.matches("1\\d{10}")) throw new ApiError(500, "手机号码格式不正确");
        return phone;
    }

    /** A date in the given pattern, as yyyy-MM-dd. */
    static String date(String text, String pattern) {
        try {
            LocalDate d = LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern));
            if (d.isAfter(LocalDate.now())) throw new ApiError(500, "出生日期无效");
            return d.toString();
        } catch (DateTimeParseException e) {
            throw new ApiError(500, "出生日期格式不正确");
        }
    }

    /** LoginBean: token, token_array {member_id, mobile, sex}, nim {nim_accid, nim_token}. */
    private static Map<String, Object> loginBean(Store s, Member m) {
        return Store.map("token", s.newToken(m),
                "token_array", Store.map("member_id", m.id, "mobile", m.mobile, "sex", m.sex),
                "nim", Store.map("nim_accid", m.nimAccid, "nim_token", m.nimToken));
    }
}
