/*
 * Backend replacement (see Backend.java): the in-memory state - members, dynamics, album, wallet, orders,
 * reports - the fixed catalogues (cities and occupations from the JSON files beside this file, tags, gifts,
 * packages) and the seeded members.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int FREE_VIEWS_PER_DAY = 10;
    static final List<String> PRIVACY_KEYS = List.of("hide_index", "hide_juli", "hide_online_time",
            "hide_social_account");
    static final List<String> NOTICE_KEYS = List.of("notice_dz", "notice_new_social", "notice_pl",
            "notice_private_chat", "notice_shock", "notice_social_reg", "notice_user_apply_msg",
            "notice_user_look_account", "notice_user_look_red", "notice_user_send_account", "notice_voice");

    static final class Member {
        int id;
        String mobile;
        String password;
        String nickname = "";
        String avatar = "";
        String background = "";
        String birthday = "";
        String adcode = "";
        String permanentCityId = "";
        String wechat = "";
        int hideWechat = 1;
        String introduce = "";
        String height = "";
        String weight = "";
        String friendProgram = "";
        String hope = "";
        int sex;
        int careerId;
        int isReal = 1;
        int isGoddess = 1;
        String inviteCode;
        int invitedBy;
        LocalDate vipUntil;
        int balance;
        int withBalance;
        String nimAccid;
        String nimToken;
        long lastLogin;
        long lastActive;
        LocalDate viewDay;
        final Set<Integer> viewedToday = new HashSet<>();
        final Map<String, Integer> privacy = new LinkedHashMap<>();
        final Map<String, Integer> notice = new LinkedHashMap<>();
        final LinkedHashSet<Integer> following = new LinkedHashSet<>();
        /** visitor id -> last visit time, oldest first. */
        final LinkedHashMap<Integer, Long> visitors = new LinkedHashMap<>();
        final List<Integer> blacklist = new ArrayList<>();
        /** evaluator id -> tag ids given. */
        final Map<Integer, List<Integer>> evaluations = new LinkedHashMap<>();
        final List<AlbumItem> album = new ArrayList<>();
        final List<Map<String, Object>> walletRecords = new ArrayList<>();

        boolean vip() {
            return vipUntil != null && !vipUntil.isBefore(LocalDate.now());
        }

        String vipTime() {
            return vipUntil == null ? "" : vipUntil.toString();
        }

        int age() {
            if (birthday.isEmpty()) return 0;
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        }

        String starSign() {
            if (birthday.isEmpty()) return "";
            LocalDate d = LocalDate.parse(birthday);
            int m = d.getMonthValue() - 1;
            return d.getDayOfMonth() >= SIGN_START[m] ? SIGNS[m] : SIGNS[(m + 11) % 12];
        }

        /** Free views left today for a male non-VIP member. */
        int freeViewsLeft() {
            if (!LocalDate.now().equals(viewDay)) {
                viewDay = LocalDate.now();
                viewedToday.clear();
            }
            return Math.max(0, FREE_VIEWS_PER_DAY - viewedToday.size());
        }

        int isOnline() {
            return lastActive > 0 && System.currentTimeMillis() - lastActive < 10 * 60_000L ? 2 : 1;
        }

        /** Last-seen text shown on cards, "" when hidden by privacy. */
        String loginText() {
            if (privacy.get("hide_online_time") == 2) return "";
            if (lastActive == 0) return "离线";
            long min = (System.currentTimeMillis() - lastActive) / 60_000L;
            if (min < 5) return "刚刚在线";
            if (min < 60) return min + "分钟前";
            if (min < 24 * 60) return min / 60 + "小时前";
            return min / (24 * 60) + "天前";
        }
    }

    static final class Dynamic {
        int id;
        int memberId;
        String content;
        int isComment;
        int communityType;
        String cityCode;
        String cityName;
        long time;
        final List<Media> media = new ArrayList<>();
        final Set<Integer> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Media {
        int id;
        String key;
        int isFire;
    }

    static final class Comment {
        int id;
        int memberId;
        String content;
        long time;
    }

    static final class AlbumItem {
        int id;
        int fileType;
        String key;
        int isFire;
    }

    static final class Order {
        String no;
        int memberId;
        int packageId;
        int rmb;
        int coins;
        boolean paid;
    }

    private static final String[] SIGNS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private final Backend backend;
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<String, Integer> byPhone = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Dynamic> dynamics = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Gift sends: id, gift_id, gift_name, gift_num, uid_send, uid_get, create_time. */
    final List<Map<String, Object>> gifts = new ArrayList<>();
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** faceAuth_id -> member id, img_url, biz_id, VerifyToken. */
    final Map<String, Map<String, Object>> faceAuths = new HashMap<>();
    private int nextId = 1;

    final JsonArray cities = loadJson("cities.json");
    final JsonArray jobs = loadJson("occupations.json");

    /** Tag catalogues: id -> name. */
    static final Map<Integer, String> FRIEND_TAGS = tags("幽默风趣", "温柔体贴", "阳光开朗", "成熟稳重", "颜值担当",
            "吃货", "运动达人", "文艺青年");
    static final Map<Integer, String> HOPE_TAGS = tags("看电影", "旅行", "美食", "运动", "喝咖啡", "逛街", "唱K",
            "聊天");
    static final Map<Integer, String> EVALUATE_TAGS = tags("颜值高", "很健谈", "有礼貌", "很靠谱", "守时", "大方",
            "有趣", "真实");

    /** Gifts: id, name, purchase_price (coins), exchange_price (withdrawable for the receiver). */
    static final int[][] GIFT_PRICES = {{1, 10, 5}, {2, 50, 25}, {3, 520, 260}, {4, 1314, 657}};
    static final String[] GIFT_NAMES = {"玫瑰", "巧克力", "钻戒", "跑车"};

    /** Recharge packages: id, rmb (yuan), t1_num (coins). */
    static final int[][] RECHARGE = {{1, 6, 60}, {2, 30, 300}, {3, 98, 980}, {4, 198, 1980}, {5, 298, 2980},
            {6, 648, 6480}};

    /** VIP packages: id, rmb, t2 (original price), days, active; coins charged = rmb * COINS_PER_YUAN. */
    static final int[][] VIP = {{1, 30, 45, 30, 1}, {2, 78, 135, 90, 2}, {3, 238, 540, 365, 1}, {4, 15, 15, 7, 1}};
    static final String[][] VIP_TEXT = {{"月度会员", "月"}, {"季度会员", "季"}, {"年度会员", "年"}, {"周会员", "周"}};
    static final int COINS_PER_YUAN = 10;

    static final List<String> NOTICE_LINES = List.of(
            "欢迎使用本应用！在使用前请您仔细阅读《用户协议》和《隐私政策》。",
            "1. 我们会收集您的手机号用于注册和登录，收集您上传的头像、照片用于展示个人资料。",
            "2. 为了上传照片和视频，我们需要使用相机和存储权限；您可以在系统设置中关闭。",
            "3. 未经您的同意，我们不会向第三方提供您的个人信息。",
            "点击\"同意\"即表示您已阅读并同意上述协议。");

    Store(Backend backend) {
        this.backend = backend;
    }

    int newId() {
        return nextId++;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME);
    }

    Member member(int id) {
        return members.get(id);
    }

    /** A member by id whose profile is completed, or 500. */
    Member other(int id) {
        Member m = members.get(id);
        if (m == null || m.sex == 0) throw new Backend.ApiError(500, "用户不存在");
        return m;
    }

    Member newMember(String mobile, String password) {
        Member m = new Member();
        m.id = newId();
        m.mobile = mobile;
        m.password = password;
        m.inviteCode = backend.randomHex(6).toUpperCase();
        m.nimAccid = "yn" + m.id;
        m.nimToken = backend.randomHex(32);
        for (String k : PRIVACY_KEYS) m.privacy.put(k, 1);
        for (String k : NOTICE_KEYS) m.notice.put(k, 2);
        members.put(m.id, m);
        byPhone.put(mobile, m.id);
        return m;
    }

    String newToken(Member m) {
        String token = backend.randomHex(32);
        tokens.put(token, m.id);
        return token;
    }

    Dynamic dynamic(int id) {
        for (Dynamic d : dynamics) if (d.id == id) return d;
        return null;
    }

    /** City object of a citycode, or null. */
    JsonObject city(String citycode) {
        for (JsonElement p : cities) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("sub")) {
                if (c.getAsJsonObject().get("citycode").getAsString().equals(citycode)) return c.getAsJsonObject();
            }
        }
        return null;
    }

    String cityName(String citycode) {
        JsonObject c = citycode.isEmpty() ? null : city(citycode);
        return c == null ? "" : c.get("name").getAsString();
    }

    /** Occupation name of a sub-job id, or "" if none. */
    String career(int id) {
        for (JsonElement j : jobs) {
            for (JsonElement s : j.getAsJsonObject().getAsJsonArray("sub")) {
                if (s.getAsJsonObject().get("id").getAsInt() == id) return s.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** A wallet record for the member; useType 1 = coins, 2 = withdrawable. */
    void record(Member m, int type, String typeName, int useType, int before, int change, String remarks) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("after_money", String.valueOf(before + change));
        r.put("change_money", String.valueOf(Math.abs(change)));
        r.put("create_time", now());
        r.put("front_money", String.valueOf(before));
        r.put("id", newId());
        r.put("money", (change >= 0 ? "+" : "-") + Math.abs(change));
        r.put("remarks", remarks);
        r.put("trade_no", "T" + System.currentTimeMillis() + backend.randomDigits(4));
        r.put("type", type);
        r.put("type_name", typeName);
        r.put("use_type", useType);
        m.walletRecords.add(r);
    }

    /** One page of a list: {pages, px, pz, records, total}, scalars as strings; pages = page count,
     *  total = record count. */
    static Map<String, Object> page(List<?> all, int px, int pz) {
        if (px < 1) px = 1;
        if (pz < 1) pz = 10;
        int pages = Math.max(1, (all.size() + pz - 1) / pz);
        int from = Math.min(all.size(), (px - 1) * pz);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("pages", String.valueOf(pages));
        p.put("px", String.valueOf(px));
        p.put("pz", String.valueOf(pz));
        p.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pz))));
        p.put("total", String.valueOf(all.size()));
        return p;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<Integer, String> tags(String... names) {
        Map<Integer, String> m = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) m.put(i + 1, names[i]);
        return m;
    }

    private static JsonArray loadJson(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/backend/" + name)) {
            String text = in != null ? new String(Backend.readAll(in), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/server/backend", name));
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("backend data file " + name + " not found", e);
        }
    }

    // ---- seed ----

    void seed() {
        Member a = seedMember("13800000001", "小雨", 2, "1998-05-20", "3930", 0xF48FB1);
        a.isGoddess = 2;
        a.isReal = 2;
        a.wechat = "xiaoyu_1998";
        a.careerId = 103;
        a.friendProgram = "1,3";
        a.hope = "1,2";
        a.height = "165";
        a.weight = "48";
        a.introduce = "喜欢旅行和摄影";
        Member b = seedMember("13800000002", "晓晴", 2, "2000-11-02", "3929", 0xCE93D8);
        b.wechat = "xiaoqing2000";
        b.careerId = 301;
        b.hope = "3";
        b.introduce = "爱美食的小老师";
        Member c = seedMember("13800000003", "阿杰", 1, "1995-02-14", "3930", 0x64B5F6);
        c.vipUntil = LocalDate.now().plusYears(1);
        c.careerId = 101;
        c.introduce = "程序员，周末爱爬山";
        Member d = seedMember("13800000004", "大伟", 1, "1992-08-08", "3940", 0x81C784);
        record(d, 1, "充值", 1, 0, 1000, "充值100元");
        d.balance = 1000;
        d.careerId = 202;
        seedDynamic(a, "今天的晚霞好美", 1, 0xFFB74D, 0xFF8A65);
        seedDynamic(a, "周末去海边", 2, 0x4FC3F7);
        seedDynamic(b, "新学的蛋糕", 1, 0xFFF176);
        seedDynamic(c, "山顶的风景", 1, 0xAED581);
        Dynamic first = dynamics.get(0);
        first.likes.add(c.id);
        Comment cm = new Comment();
        cm.id = newId();
        cm.memberId = c.id;
        cm.content = "真好看！";
        cm.time = System.currentTimeMillis();
        first.comments.add(cm);
        for (int i = 0; i < 3; i++) {
            AlbumItem item = new AlbumItem();
            item.id = newId();
            item.fileType = 1;
            item.key = "imageAlbum/" + a.id + "/seed" + i + ".png";
            item.isFire = 1;
            backend.putObject(item.key, png(0xF8BBD0 - i * 0x101010), "image/png");
            a.album.add(item);
        }
        for (int[] g : GIFT_PRICES) backend.putObject("gift/" + g[0] + ".png", png(0xFFD54F - g[0] * 0x1100), "image/png");
    }

    private Member seedMember(String phone, String nickname, int sex, String birthday, String adcode, int color) {
        Member m = newMember(phone, "123456");
        m.nickname = nickname;
        m.sex = sex;
        m.birthday = birthday;
        m.adcode = adcode;
        m.permanentCityId = adcode;
        m.avatar = "userAvatar/" + m.id + "/seed.png";
        m.background = "imageBg/" + m.id + "/seed.png";
        m.lastActive = System.currentTimeMillis() - m.id * 3_600_000L;
        backend.putObject(m.avatar, png(color), "image/png");
        backend.putObject(m.background, png(color ^ 0x202020), "image/png");
        return m;
    }

    private void seedDynamic(Member m, String content, int isComment, int... colors) {
        Dynamic d = new Dynamic();
        d.id = newId();
        d.memberId = m.id;
        d.content = content;
        d.isComment = isComment;
        d.communityType = 1;
        d.cityCode = m.adcode;
        d.cityName = cityName(m.adcode);
        d.time = System.currentTimeMillis() - (100 - d.id) * 60_000L;
        for (int color : colors) {
            Media media = new Media();
            media.id = newId();
            media.key = "dynamicImage/" + m.id + "/seed" + media.id + ".png";
            media.isFire = 1;
            backend.putObject(media.key, png(color), "image/png");
            d.media.add(media);
        }
        dynamics.add(d);
    }

    /** A 90x120 solid-colour PNG. */
    private static byte[] png(int rgb) {
        try {
            int w = 90, h = 120;
            byte[] raw = new byte[h * (1 + w * 3)];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int i = y * (1 + w * 3) + 1 + x * 3;
                    raw[i] = (byte) (rgb >> 16);
                    raw[i + 1] = (byte) (rgb >> 8);
                    raw[i + 2] = (byte) rgb;
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream dz = new DeflaterOutputStream(z)) {
                dz.write(raw);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream ih = new DataOutputStream(ihdr);
            ih.writeInt(w);
            ih.writeInt(h);
            ih.write(new byte[]{8, 2, 0, 0, 0});
            chunk(o, "IHDR", ihdr.toByteArray());
            chunk(o, "IDAT", z.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }

    /** Tag ids of a comma list, checked against a catalogue. */
    static List<Integer> tagIds(String csv, Map<Integer, String> catalogue, String what) {
        List<Integer> ids = new ArrayList<>();
        if (csv.isEmpty()) return ids;
        for (String s : Arrays.asList(csv.split(","))) {
            try {
                int id = Integer.parseInt(s.trim());
                if (!catalogue.containsKey(id)) throw new NumberFormatException();
                if (!ids.contains(id)) ids.add(id);
            } catch (NumberFormatException e) {
                throw new Backend.ApiError(500, what + "无效");
            }
        }
        return ids;
    }
}
