/*
 * Backend replacement (see Backend.java): coins and money - wallet info and history, withdrawal, recharge
 * packages and orders, gift panel and sending, VIP packages and opening (E14-E16, E28, E29, E33, E34, E38, E39).
 * A recharge order is credited only when its payment is confirmed (Backend.confirmRecharge).
 */
package backend;

import backend.Backend.ApiError;
import backend.Store.Member;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletApi {

    private WalletApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("/api/wallet/myInfo", c -> {
            Member me = c.user();
            return Store.map("balance", me.balance, "withBalance", me.withBalance);
        });
        b.route("/api/wallet/myFinanceList", c -> {
            Member me = c.user();
            List<Object> items = new ArrayList<>();
            for (int i = me.walletRecords.size() - 1; i >= 0; i--) items.add(me.walletRecords.get(i));
            return Store.page(items, c.integer("px", 1), c.integer("pz", 10));
        });
        b.route("/api/withdrawal/startWith", c -> {
            Member me = c.user();
            int amount;
            try {
                amount = Integer.parseInt(c.need("withAmount", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new ApiError(500, "请输入正确的提现金额");
            }
            int type = c.integer("withType", 0);
            if (type != 1 && type != 3) throw new ApiError(500, "参数错误:withType");
            String name = c.need("withName", "请输入姓名");
            String account = c.need("withAccount", type == 1 ? "请输入支付宝账号" : "请输入银行卡号");
            if (type == 3) c.need("withBankName", "请输入开户行");
            if (amount <= 0) throw new ApiError(500, "请输入正确的提现金额");
            if (amount > me.withBalance) throw new ApiError(500, "可提现余额不足");
            s.withdrawals.add(Store.map("member_id", me.id, "withAmount", amount, "withType", type,
                    "withName", name, "withAccount", account, "withBankName", c.str("withBankName"),
                    "withProvince", c.str("withProvince"), "withCity", c.str("withCity"),
                    "withSubbranch", c.str("withSubbranch"), "create_time", Store.now()));
            s.record(me, 5, "提现", 2, me.withBalance, -amount, type == 1 ? "提现到支付宝" : "提现到银行卡");
            me.withBalance -= amount;
            return "提现申请已提交";
        });
        b.route("/api/recharge/rechargePackage", c -> {
            List<Object> list = new ArrayList<>();
            for (int[] p : Store.RECHARGE) list.add(Store.map("id", p[0], "rmb", p[1], "t1_num", p[2]));
            return list;
        });
        b.route("/api/recharge/startRecharge", c -> {
            Member me = c.user();
            if (c.integer("payType", 0) != 1) throw new ApiError(500, "暂不支持该支付方式");
            int[] pack = null;
            for (int[] p : Store.RECHARGE) if (p[0] == c.integer("packageId", 0)) pack = p;
            if (pack == null) throw new ApiError(500, "充值套餐不存在");
            Store.Order o = new Store.Order();
            o.no = "R" + System.currentTimeMillis() + b.randomDigits(4);
            o.memberId = me.id;
            o.packageId = pack[0];
            o.rmb = pack[1];
            o.coins = pack[2];
            s.orders.put(o.no, o);
            b.log("recharge order " + o.no + " member " + me.id + ": " + o.coins + " coins, unpaid");
            return "out_trade_no=" + o.no + "&total_amount=" + o.rmb + ".00&subject=" + o.coins + "遥币";
        });
        b.route("/api/home/gift", c -> {
            List<Object> list = new ArrayList<>();
            for (int[] g : Store.GIFT_PRICES) {
                list.add(Store.map("exchange_price", g[2], "gift_img", c.url("gift/" + g[0] + ".png"),
                        "gift_name", Store.GIFT_NAMES[g[0] - 1], "id", g[0], "purchase_price", g[1]));
            }
            return list;
        });
        b.route("/api/home/gift_give", c -> {
            Member me = c.fullUser();
            int[] gift = null;
            for (int[] g : Store.GIFT_PRICES) if (g[0] == c.integer("gift_id", 0)) gift = g;
            if (gift == null) throw new ApiError(500, "请选择赠送的礼物");
            Member to = s.other(c.integer("uid_get", 0));
            if (to == me) throw new ApiError(500, "不能给自己赠送礼物");
            int num = c.integer("num", 1);
            if (num < 1) throw new ApiError(500, "参数错误:num");
            String name = Store.GIFT_NAMES[gift[0] - 1];
            int cost = gift[1] * num;
            if (me.balance < cost) throw new ApiError(909, "余额不足，请先充值");
            s.record(me, 2, "赠送礼物", 1, me.balance, -cost, "赠送" + to.nickname + " " + name + "x" + num);
            me.balance -= cost;
            int income = gift[2] * num;
            s.record(to, 3, "收到礼物", 2, to.withBalance, income, "收到" + me.nickname + "的" + name + "x" + num);
            to.withBalance += income;
            s.gifts.add(Store.map("id", s.newId(), "gift_id", gift[0], "gift_name", name, "gift_num", num,
                    "uid_send", me.id, "uid_get", to.id, "create_time", Store.now()));
            return "赠送成功";
        });
        b.route("/api/my/member_package", c -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Store.VIP.length; i++) {
                int[] p = Store.VIP[i];
                list.add(Store.map("active", p[4], "id", p[0], "rmb", String.valueOf(p[1]), "t1", Store.VIP_TEXT[i][1],
                        "t2", String.valueOf(p[2]), "t3", p[2] > p[1] ? "1" : "0", "title", Store.VIP_TEXT[i][0]));
            }
            return list;
        });
        b.route("/api/my/add_member", c -> {
            Member me = c.user();
            int index = -1;
            for (int i = 0; i < Store.VIP.length; i++) if (Store.VIP[i][0] == c.integer("pack_id", 0)) index = i;
            if (index < 0) throw new ApiError(500, "请选择所需套餐");
            int[] p = Store.VIP[index];
            int cost = p[1] * Store.COINS_PER_YUAN;
            if (me.balance < cost) throw new ApiError(909, "遥币不足，请先充值");
            s.record(me, 4, "开通会员", 1, me.balance, -cost, "开通" + Store.VIP_TEXT[index][0]);
            me.balance -= cost;
            LocalDate from = me.vip() ? me.vipUntil : LocalDate.now();
            me.vipUntil = from.plusDays(p[3]);
            c.msg = "开通成功";
            return new ArrayList<String>();
        });
    }

    /** Credits a paid recharge order once. */
    static boolean confirm(Backend b, String orderNo) {
        Store s = b.store;
        Store.Order o = s.orders.get(orderNo);
        if (o == null || o.paid) return false;
        o.paid = true;
        Member m = s.member(o.memberId);
        s.record(m, 1, "充值", 1, m.balance, o.coins, "充值" + o.rmb + "元");
        m.balance += o.coins;
        b.log("recharge order " + orderNo + " paid: member " + m.id + " +" + o.coins + " coins");
        return true;
    }
}
