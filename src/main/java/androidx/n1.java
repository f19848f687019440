package androidx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Picks one ad network per ad format. Every method returns ADS_NONE when the master check fails or
 * no network qualifies.
 */
public class n1 {

    public static MyApplication.a a(){
        // Stays ADS_NONE unless a candidate is actually picked below.
        MyApplication.a watchNetwork = MyApplication.a.ADS_NONE;

        double totalWeight = 0;

        // When dj0.u0() is false, nothing is considered and the result is ADS_NONE.
        if (dj0.u0()){

            // ADDING NETWORK IN LIST
            Map<MyApplication.a, Integer> adsList = new HashMap<>();
            // adsList maps each candidate to its weight for the weighted pick. list holds the same
            // candidates in insertion order for the uniform fallback. Each network is added at
            // most once, so no map entry is overwritten.
            List<MyApplication.a> list = new ArrayList<>();

            if (dj0.G() && dj0.t()){
                adsList.put(MyApplication.a.ADS_GL, dj0.v());
                list.add(MyApplication.a.ADS_GL);
                totalWeight += dj0.v();
                new StringBuilder().append("BANNER ADS = GL : ").append(dj0.v());
            }

            if (dj0.p() && dj0.a()){
                adsList.put(MyApplication.a.ADS_FB, dj0.d());
                list.add(MyApplication.a.ADS_FB);
                totalWeight += dj0.d();
                new StringBuilder().append("BANNER ADS = FB : ").append(dj0.d());
            }

            if (dj0.q0() && dj0.a0()){
                adsList.put(MyApplication.a.ADS_MX, dj0.d0());
                list.add(MyApplication.a.ADS_MX);
                totalWeight += dj0.d0();
                new StringBuilder().append("BANNER ADS = MX : ").append(dj0.d0());
            }

            if (dj0.H0() && dj0.v0()){
                adsList.put(MyApplication.a.ADS_UNT, dj0.y0());
                list.add(MyApplication.a.ADS_UNT);
                totalWeight += dj0.y0();
                new StringBuilder().append("BANNER ADS = UNT : ").append(dj0.y0());
            }

            if (dj0.W() && dj0.K()){
                adsList.put(MyApplication.a.ADS_IS, dj0.N());
                list.add(MyApplication.a.ADS_IS);
                totalWeight += dj0.N();
                new StringBuilder().append("BANNER ADS = IS : ").append(dj0.N());
            }

            new StringBuilder().append("TOTAL WEIGHT = ").append(totalWeight);
            new StringBuilder().append("LIST SIZE = ").append(adsList.size());

            // PICKING ADS
            if (adsList.size() > 0){

                // A weighted draw needs at least two candidates and a positive total. With a
                // single candidate, nextInt(1) returns 0, so that one is chosen whatever its
                // weight. When all weights are zero, the choice is uniform over list.
                if (totalWeight > 0 && adsList.size() >= 2) {

                    double random = Math.random();
                    double cumulativeProbability = 0.0;
                    new StringBuilder().append("RANDOM NO. = ").append(random);

                    // Iteration order of a HashMap is unspecified, but each entry still wins with
                    // probability weight/total. Example: GL=3 and FB=1 give a total of 4. If GL
                    // comes first, the thresholds are 0.75 and 1.0, so random=0.8 picks FB.
                    // Zero-weight entries never win here.
                    for (Map.Entry<MyApplication.a, Integer> item : adsList.entrySet()) {
                        cumulativeProbability += item.getValue();
                        // Sums of int weights are exact in double, so the last threshold is
                        // exactly 1.0. Because Math.random() is below 1, an entry is always chosen
                        // when no weight is negative.
                        if (random < (cumulativeProbability/totalWeight)) {
                            watchNetwork = item.getKey();
                            break;
                        }
                    }

                }else {
                    // A new Random is created on each call.
                    Random random = new Random();
                    int index = random.nextInt(list.size());
                    new StringBuilder().append("RANDOM INDEX = ").append(index);
                    watchNetwork = list.get(index);
                }

            }
        }

        new StringBuilder().append("BANNER ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

    /**
     * Interstitial pick. Same rules as the banner pick, plus a per-network limit.
     */
    public static MyApplication.a b(){
        MyApplication.a watchNetwork = MyApplication.a.ADS_NONE;

        double totalWeight = 0;

        if (dj0.u0()){

            // ADDING NETWORK IN LIST
            Map<MyApplication.a, Integer> adsList = new HashMap<>();
            List<MyApplication.a> list = new ArrayList<>();

            // A network qualifies only while its MyApplication field is strictly below the
            // matching dj0 value; once they are equal it drops out.
            if (dj0.G() && dj0.w() &&
                    MyApplication.h < dj0.x()){
                adsList.put(MyApplication.a.ADS_GL, dj0.z());
                list.add(MyApplication.a.ADS_GL);
                totalWeight += dj0.z();
                new StringBuilder().append("INTERSTITIAL ADS = GL : ").append(dj0.z());
            }

            if (dj0.p() && dj0.e() &&
                    MyApplication.i < dj0.f()){
                adsList.put(MyApplication.a.ADS_FB, dj0.h());
                list.add(MyApplication.a.ADS_FB);
                totalWeight += dj0.h();
                new StringBuilder().append("INTERSTITIAL ADS = FB : ").append(dj0.h());
            }

            if (dj0.q0() && dj0.e0() &&
                    MyApplication.j < dj0.f0()){
                adsList.put(MyApplication.a.ADS_MX, dj0.h0());
                list.add(MyApplication.a.ADS_MX);
                totalWeight += dj0.h0();
                new StringBuilder().append("INTERSTITIAL ADS = MX : ").append(dj0.h0());
            }

            if (dj0.H0() && dj0.A0() &&
                    MyApplication.k < dj0.B0()){
                adsList.put(MyApplication.a.ADS_UNT, dj0.D0());
                list.add(MyApplication.a.ADS_UNT);
                totalWeight += dj0.D0();
                new StringBuilder().append("INTERSTITIAL ADS = UNT : ").append(dj0.D0());
            }

            if (dj0.W() && dj0.P() &&
                    MyApplication.l < dj0.Q()){
                adsList.put(MyApplication.a.ADS_IS, dj0.S());
                list.add(MyApplication.a.ADS_IS);
                totalWeight += dj0.S();
                new StringBuilder().append("INTERSTITIAL ADS = IS : ").append(dj0.S());
            }

            // PICKING ADS
            if (adsList.size() > 0){

                if (totalWeight > 0 && adsList.size() >= 2) {

                    double random = Math.random();
                    double cumulativeProbability = 0.0;
                    new StringBuilder().append("RANDOM NO. = ").append(random);

                    for (Map.Entry<MyApplication.a, Integer> item : adsList.entrySet()) {
                        cumulativeProbability += item.getValue();
                        if (random < (cumulativeProbability/totalWeight)) {
                            watchNetwork = item.getKey();
                            break;
                        }
                    }

                }else {
                    Random random = new Random();
                    int index = random.nextInt(list.size());
                    new StringBuilder().append("RANDOM INDEX = ").append(index);
                    watchNetwork = list.get(index);
                }

            }
        }

        new StringBuilder().append("INTERSTITIAL ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

    /**
     * Native single pick. The choice is uniform over up to five networks, and no weights are used.
     */
    public static MyApplication.a c(){
        MyApplication.a watchNetwork = MyApplication.a.ADS_NONE;

        if (dj0.u0()){

            // ADDING NETWORK IN LIST
            List<MyApplication.a> list = new ArrayList<>();

            if (dj0.G() && dj0.E()){
                list.add(MyApplication.a.ADS_GL);
            }

            if (dj0.p() && dj0.m()){
                list.add(MyApplication.a.ADS_FB);
            }

            if (dj0.q0() && dj0.n0()){
                list.add(MyApplication.a.ADS_MX);
            }

            if (dj0.H0() && dj0.E0()){
                list.add(MyApplication.a.ADS_UNT);
            }

            if (dj0.W() && dj0.T()){
                list.add(MyApplication.a.ADS_IS);
            }

            //PICKING ADS
            if (list.size() > 0){
                Random random = new Random();
                int index = random.nextInt(list.size());
                new StringBuilder().append("RANDOM INDEX = ").append(index);
                watchNetwork = list.get(index);

            }
        }

        new StringBuilder().append("NATIVE SINGLE ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

    /**
     * Native pick. Only GL, FB and MX are considered, and the choice is uniform.
     */
    public static MyApplication.a d(){
        MyApplication.a watchNetwork = MyApplication.a.ADS_NONE;

        if (dj0.u0()){

            // ADDING NETWORK IN LIST
            List<MyApplication.a> list = new ArrayList<>();

            if (dj0.G() && dj0.A()){
                list.add(MyApplication.a.ADS_GL);
            }

            if (dj0.p() && dj0.i()){
                list.add(MyApplication.a.ADS_FB);
            }

            if (dj0.q0() && dj0.i0()){
                list.add(MyApplication.a.ADS_MX);
            }

            //PICKING ADS
            if (list.size() > 0){
                Random random = new Random();
                int index = random.nextInt(list.size());
                new StringBuilder().append("RANDOM INDEX = ").append(index);
                watchNetwork = list.get(index);

            }
        }

        new StringBuilder().append("NATIVE ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

    /**
     * Reward pick. For each network the rewards variant is preferred. The interstitial variant is
     * used only when rewards is off and the shared weight is above zero, so at most one variant
     * per network is added.
     */
    public static MyApplication.a e(){
        MyApplication.a watchNetwork = MyApplication.a.ADS_NONE;

        double totalWeight = 0;

        if (dj0.u0()){

            // ADDING NETWORK IN LIST
            Map<MyApplication.a, Integer> adsList = new HashMap<>();
            List<MyApplication.a> list = new ArrayList<>();

            if (dj0.G() && dj0.H()){
                // The rewards variant is added even when its weight is 0, so in the weighted
                // branch it can sit in the map without ever being chosen.
                adsList.put(MyApplication.a.ADS_GL_REWARDS, dj0.J());
                list.add(MyApplication.a.ADS_GL_REWARDS);
                totalWeight += dj0.J();
                new StringBuilder().append("REWARD VIDEO ADS = GL_REWARDS : ").append(dj0.J());
            }else if (dj0.G() && dj0.w() &&
                   dj0.J() > 0){
                // Uses the same weight getter as the rewards variant.
                adsList.put(MyApplication.a.ADS_GL, dj0.J());
                list.add(MyApplication.a.ADS_GL);
                totalWeight += dj0.J();
                new StringBuilder().append("REWARD INTERSTITIAL ADS = GL : ").append(dj0.J());
            }

            if (dj0.p() && dj0.q()){
                adsList.put(MyApplication.a.ADS_FB_REWARDS, dj0.s());
                list.add(MyApplication.a.ADS_FB_REWARDS);
                totalWeight += dj0.s();
                new StringBuilder().append("REWARD VIDEO ADS = FB_REWARDS : ").append(dj0.s());
            }else if (dj0.p() && dj0.e() &&
                   dj0.s() > 0){
                adsList.put(MyApplication.a.ADS_FB, dj0.s());
                list.add(MyApplication.a.ADS_FB);
                totalWeight += dj0.s();
                new StringBuilder().append("REWARD INTERSTITIAL ADS = FB : ").append(dj0.s());
            }

            if (dj0.q0() && dj0.r0()){
                adsList.put(MyApplication.a.ADS_MX_REWARDS, dj0.t0());
                list.add(MyApplication.a.ADS_MX_REWARDS);
                totalWeight += dj0.t0();
                new StringBuilder().append("REWARD VIDEO ADS = MX_REWARDS : ").append(dj0.t0());
            }else if (dj0.q0() && dj0.e0() &&
                   dj0.t0() > 0){
                adsList.put(MyApplication.a.ADS_MX, dj0.t0());
                list.add(MyApplication.a.ADS_MX);
                totalWeight += dj0.t0();
                new StringBuilder().append("REWARD INTERSTITIAL ADS = MX : ").append(dj0.t0());
            }

            if (dj0.H0() && dj0.I0()){
                adsList.put(MyApplication.a.ADS_UNT_REWARDS, dj0.K0());
                list.add(MyApplication.a.ADS_UNT_REWARDS);
                totalWeight += dj0.K0();
                new StringBuilder().append("REWARD VIDEO ADS = UNT_REWARDS : ").append(dj0.K0());
            }else if (dj0.H0() && dj0.A0() &&
                   dj0.K0() > 0){
                adsList.put(MyApplication.a.ADS_UNT, dj0.K0());
                list.add(MyApplication.a.ADS_UNT);
                totalWeight += dj0.K0();
                new StringBuilder().append("REWARD INTERSTITIAL ADS = UNT : ").append(dj0.K0());
            }

            if (dj0.W() && dj0.X()){
                adsList.put(MyApplication.a.ADS_IS_REWARDS, dj0.Z());
                list.add(MyApplication.a.ADS_IS_REWARDS);
                totalWeight += dj0.Z();
                new StringBuilder().append("REWARD VIDEO ADS = IS_REWARDS : ").append(dj0.Z());
            }else if (dj0.W() && dj0.P() &&
                   dj0.Z() > 0){
                adsList.put(MyApplication.a.ADS_IS, dj0.Z());
                list.add(MyApplication.a.ADS_IS);
                totalWeight += dj0.Z();
                new StringBuilder().append("REWARD INTERSTITIAL ADS = IS : ").append(dj0.Z());
            }

            // PICKING ADS
            if (adsList.size() > 0){

                if (totalWeight > 0 && adsList.size() >= 2) {

                    double random = Math.random();
                    new StringBuilder().append("RANDOM NO. = ").append(random);

                    double cumulativeProbability = 0.0;
                    for (Map.Entry<MyApplication.a, Integer> item : adsList.entrySet()) {
                        cumulativeProbability += item.getValue();
                        if (random < (cumulativeProbability/totalWeight)) {
                            watchNetwork = item.getKey();
                            break;
                        }
                    }

                }else {
                    Random random = new Random();
                    int index = random.nextInt(list.size());
                    new StringBuilder().append("RANDOM INDEX = ").append(index);
                    watchNetwork = list.get(index);
                }

            }
        }

        new StringBuilder().append("REWARD ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

    /**
     * Surprise pick from rewardConfig, which must not be null. It follows the same rules as the
     * reward pick but reads flags and weights from rewardConfig, and IS is never considered.
     */
    public static MyApplication.a f(cv rewardConfig){
        MyApplication.a watchNetwork = MyApplication.a.ADS_NONE;

        double totalWeight = 0;

        // If all four networks are off in rewardConfig, the result is ADS_NONE.
        if (rewardConfig.g().e() || rewardConfig.f().e() ||
                rewardConfig.k().e() || rewardConfig.m().e()){

            // ADDING NETWORK IN LIST
            Map<MyApplication.a, Integer> adsList = new HashMap<>();
            List<MyApplication.a> list = new ArrayList<>();

            if (rewardConfig.g().e() && rewardConfig.g().d()){
                adsList.put(MyApplication.a.ADS_GL_REWARDS, rewardConfig.g().c());
                list.add(MyApplication.a.ADS_GL_REWARDS);
                totalWeight += rewardConfig.g().c();
                new StringBuilder().append("SURPRISE VIDEO ADS = GL_REWARDS : ").append(rewardConfig.g().c());
            }else if (rewardConfig.g().e() && !rewardConfig.g().d() &&
                    rewardConfig.g().c() > 0){
                adsList.put(MyApplication.a.ADS_GL, rewardConfig.g().c());
                list.add(MyApplication.a.ADS_GL);
                totalWeight += rewardConfig.g().c();
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = GL : ").append(rewardConfig.g().c());
            }

            if (rewardConfig.f().e() && rewardConfig.f().d()){
                adsList.put(MyApplication.a.ADS_FB_REWARDS, rewardConfig.f().c());
                list.add(MyApplication.a.ADS_FB_REWARDS);
                totalWeight += rewardConfig.f().c();
                new StringBuilder().append("SURPRISE VIDEO ADS = FB_REWARDS : ").append(rewardConfig.f().c());
            }else if (rewardConfig.f().e() && !rewardConfig.f().d() &&
                    rewardConfig.f().c() > 0){
                adsList.put(MyApplication.a.ADS_FB, rewardConfig.f().c());
                list.add(MyApplication.a.ADS_FB);
                totalWeight += rewardConfig.f().c();
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = FB : ").append(rewardConfig.f().c());
            }

            if (rewardConfig.k().e() && rewardConfig.k().d()){
                adsList.put(MyApplication.a.ADS_MX_REWARDS, rewardConfig.k().c());
                list.add(MyApplication.a.ADS_MX_REWARDS);
                totalWeight += rewardConfig.k().c();
                new StringBuilder().append("SURPRISE VIDEO ADS = MX_REWARDS : ").append(rewardConfig.k().c());
            }else if (rewardConfig.k().e() && !rewardConfig.k().d() &&
                    rewardConfig.k().c() > 0){
                adsList.put(MyApplication.a.ADS_MX, rewardConfig.k().c());
                list.add(MyApplication.a.ADS_MX);
                totalWeight += rewardConfig.k().c();
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = MX : ").append(rewardConfig.k().c());
            }

            if (rewardConfig.m().e() && rewardConfig.m().d()){
                adsList.put(MyApplication.a.ADS_UNT_REWARDS, rewardConfig.m().c());
                list.add(MyApplication.a.ADS_UNT_REWARDS);
                totalWeight += rewardConfig.m().c();
                new StringBuilder().append("SURPRISE VIDEO ADS = UNT_REWARDS : ").append(rewardConfig.m().c());
            }else if (rewardConfig.m().e() && !rewardConfig.m().d() &&
                    rewardConfig.m().c() > 0){
                adsList.put(MyApplication.a.ADS_UNT, rewardConfig.m().c());
                list.add(MyApplication.a.ADS_UNT);
                totalWeight += rewardConfig.m().c();
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = UNT : ").append(rewardConfig.m().c());
            }

            // PICKING ADS
            if (adsList.size() > 0){

                if (totalWeight > 0 && adsList.size() >= 2) {

                    double random = Math.random();
                    new StringBuilder().append("RANDOM NO. = ").append(random);

                    double cumulativeProbability = 0.0;
                    for (Map.Entry<MyApplication.a, Integer> item : adsList.entrySet()) {
                        cumulativeProbability += item.getValue();
                        if (random < (cumulativeProbability/totalWeight)) {
                            watchNetwork = item.getKey();
                            break;
                        }
                    }

                }else {
                    Random random = new Random();
                    int index = random.nextInt(list.size());
                    new StringBuilder().append("RANDOM INDEX = ").append(index);
                    watchNetwork = list.get(index);
                }

            }
        }

        new StringBuilder().append("SURPRISE ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

}
