/*
 * Holds fixed endpoint strings and credentials for two remote image services and hands them out
 * through static getters, and again through identical instance methods on the nested Holder,
 * reachable as the public field instance. The Meitu values are complete request URLs, with the key
 * and secret already appended as api_key and api_secret query parameters. The Baidu values are
 * only relative paths plus three separate key and secret pairs, so a caller must add a host and
 * its own authentication. Nothing changes after the class loads, and every method returns one of
 * these constants.
 */
package app.vision.api.config;

/**
 * API 配置类
 *
 */
public final class ApiConfig {

    /* 美图云api */
    private static final String apiKey = "YOUR_MEITU_API_KEY";
    /**
     * Every operand in the URL fields below is a string literal or one of these two private
     * constants, so each URL is a compile-time constant folded into the class file. Changing the
     * key or secret therefore means editing this line and recompiling; nothing is read at run
     * time.
     */
    private static final String apiSecret = "YOUR_MEITU_API_SECRET";

    // 美脸美型
    private static final String beautyUrl = "https://openapi.mtlab.meitu.com/v1/beauty?api_key=" + apiKey +
            "&api_secret=" + apiSecret;
    // 图像滤镜
    private static final String filterUrl = "https://openapi.mtlab.meitu.com/v1/filter?api_key=" + apiKey +
            "&api_secret=" + apiSecret;
    // 人像风格漫画
    private static final String mtStyleUrl = "https://openapi.mtlab.meitu.com/v1/mtstyle?api_key=" + apiKey +
            "&api_secret=" + apiSecret;
    // 风格化
    private static final String sketchUrl = "https://openapi.mtlab.meitu.com/v2/csketch?api_key=" + apiKey + "&api_secret=" + apiSecret;
    // 证件照制作
    private static final String certifiedUrl = "https://openapi.mtlab.meitu.com/v1/certified?api_key=" + apiKey +
            "&api_secret=" + apiSecret;
    // 人像茂密胡子
    private static final String beardUrl = "https://openapi.mtlab.meitu.com/v1/beard?api_key=" + apiKey +
            "&api_secret=" + apiSecret;
    // 图像降噪
    private static final String denoiseUrl = "https://openapi.mtlab.meitu.com/v2/denoise?api_key=" + apiKey +
            "&api_secret=" + apiSecret;
    /**
     * Built in the same way as its neighbours: a version segment, the endpoint name, then the two
     * credential parameters. Most endpoints use v1, but sketch, denoise and mosaic style use v2,
     * so a new entry has to copy the version its endpoint expects.
     */
    private static final String aiQualityUrl = "https://openapi.mtlab.meitu.com/v1/aiquality?api_key=" + apiKey +
            "&api_secret=" + apiSecret;
    // 食物分割
    private static final String foodSegmentUrl = "https://openapi.mtlab.meitu.com/v1/foodsegment?api_key=" + apiKey +
            "&api_secret=" + apiSecret;
    // 表情素材(H5)
    private static final String emojiUrl = "https://openapi.mtlab.meitu.com/v1/EmojMaterialH5?api_key=" + apiKey +
            "&api_secret=" + apiSecret;
    // 马赛克风格化
    private static final String mosaicStyleUrl = "https://openapi.mtlab.meitu.com/v2/mosaicstyle?api_key=" + apiKey
            + "&api_secret=" + apiSecret;



    /* 百度api */
    // Oauth 2.0授权调用
    private static final String oauthTokenPath = "oauth/2.0/token?";

    // 智能驾驶
    // 车辆检测
    private static final String carPath = "rest/2.0/image-classify/v1/car";

    // 文字识别OCR
    // 通用文字识别（高精度）
    private static final String accurateBasicPath = "rest/2.0/ocr/v1/accurate_basic";

    // 数字识别
    private static final String numbersOcrPath = "rest/2.0/ocr/v1/numbers";

    // 港澳通行证识别
    private static final String hkMacauPermitPath = "rest/2.0/ocr/v1/HK_Macau_exitentrypermit";

    // 图像识别
    // 菜品识别
    private static final String dishPath = "rest/2.0/image-classify/v2/dish";

    // 果蔬识别
    private static final String ingredientPath = "rest/2.0/image-classify/v1/classify/ingredient";

    // 红酒识别
    private static final String redWinePath = "rest/2.0/image-classify/v1/redwine";

    // 货币识别
    private static final String currencyPath = "rest/2.0/image-classify/v1/currency";

    // 通用物体和场景识别
    private static final String advancedGeneralPath = "rest/2.0/image-classify/v2/advanced_general";

    // 动物识别
    private static final String animalPath = "rest/2.0/image-classify/v1/animal";

    // 植物识别
    private static final String plantPath = "rest/2.0/image-classify/v1/plant";

    // 多主体检测
    private static final String multiObjectDetectPath = "rest/2.0/image-classify/v1/multi_object_detect";

    // 图像增强
    // 图像去雾
    private static final String dehazePath = "rest/2.0/image-process/v1/dehaze";

    // 对比度增强
    private static final String contrastEnhancePath = "rest/2.0/image-process/v1/contrast_enhance";

    // 人像动漫化
    private static final String selfieAnimePath = "rest/2.0/image-process/v1/selfie_anime";

    // 黑白图像上色
    private static final String colourizePath = "rest/2.0/image-process/v1/colourize";

    // 图像风格转换
    private static final String styleTransPath = "rest/2.0/image-process/v1/style_trans";

    // 图片摩尔纹处理
    private static final String removeMoirePath = "rest/2.0/image-process/v1/remove_moire";


    // 百度应用凭据
    private static final String apiKey1 = "YOUR_BAIDU_API_KEY_1";
    /**
     * The three keys and three secrets are separate fields with separate getters, and nothing here
     * ties a key to a secret or a pair to a path. Which pair serves which request is decided
     * wholly by the calling code, and pairing key 2 with secret 2 is only a naming convention.
     */
    private static final String apiKey2 = "YOUR_BAIDU_API_KEY_2";
    private static final String apiKey3 = "YOUR_BAIDU_API_KEY_3";
    private static final String secretKey1 = "YOUR_BAIDU_SECRET_KEY_1";
    private static final String secretKey2 = "YOUR_BAIDU_SECRET_KEY_2";
    private static final String secretKey3 = "YOUR_BAIDU_SECRET_KEY_3";


    /**
     * The static getters simply return their constants, so repeated calls give the same String
     * instance. They are the only way to read the private fields from outside the class.
     */
    public static final String getSecretKey2() {
        return secretKey2;
    }

    public static final String getSecretKey1() {
        return secretKey1;
    }

    public static final String getApiKey2() {
        return apiKey2;
    }

    /**
     * Like the other Baidu paths, this one has no leading slash. A base address joined by plain
     * concatenation must end in "/", for example a host ending in ".com/" plus this path.
     */
    public static final String getAccurateBasicPath() {
        return accurateBasicPath;
    }

    public static final String getNumbersOcrPath() {
        return numbersOcrPath;
    }

    public static final String getHkMacauPermitPath() {
        return hkMacauPermitPath;
    }

    public static final String getDishPath() {
        return dishPath;
    }

    public static final String getIngredientPath() {
        return ingredientPath;
    }

    public static final String getRedWinePath() {
        return redWinePath;
    }

    public static final String getCurrencyPath() {
        return currencyPath;
    }

    public static final String getAdvancedGeneralPath() {
        return advancedGeneralPath;
    }

    public static final String getAnimalPath() {
        return animalPath;
    }

    public static final String getPlantPath() {
        return plantPath;
    }

    public static final String getMultiObjectDetectPath() {
        return multiObjectDetectPath;
    }

    public static final String getDehazePath() {
        return dehazePath;
    }

    public static final String getContrastEnhancePath() {
        return contrastEnhancePath;
    }

    public static final String getSelfieAnimePath() {
        return selfieAnimePath;
    }

    public static final String getColourizePath() {
        return colourizePath;
    }

    public static final String getStyleTransPath() {
        return styleTransPath;
    }

    public static final String getRemoveMoirePath() {
        return removeMoirePath;
    }

    /**
     * The secret getters are spread out rather than grouped with their keys. Check the digit in
     * the name before changing a caller, because getSecretKey3 and getApiKey3 are far apart in
     * this list.
     */
    public static final String getSecretKey3() {
        return secretKey3;
    }

    public static final String getApiKey1() {
        return apiKey1;
    }

    public static final String getApiKey3() {
        return apiKey3;
    }

    /**
     * Unlike the Baidu paths, this returns a full URL that already carries the credentials. It can
     * be used as the request target as it is, and no token step is involved.
     */
    public static final String getBeautyUrl() {
        return beautyUrl;
    }

    public static final String getFilterUrl() {
        return filterUrl;
    }

    public static final String getMtStyleUrl() {
        return mtStyleUrl;
    }

    public static final String getSketchUrl() {
        return sketchUrl;
    }

    public static final String getCertifiedUrl() {
        return certifiedUrl;
    }

    public static final String getBeardUrl() {
        return beardUrl;
    }

    public static final String getDenoiseUrl() {
        return denoiseUrl;
    }

    public static final String getAiQualityUrl() {
        return aiQualityUrl;
    }

    public static final String getFoodSegmentUrl() {
        return foodSegmentUrl;
    }

    public static final String getEmojiUrl() {
        return emojiUrl;
    }

    /**
     * The mosaic style URL is split across two lines at the concatenation, but it is still a
     * single constant like the others.
     */
    public static final String getMosaicStyleUrl() {
        return mosaicStyleUrl;
    }

    /**
     * Only this path ends in "?", so the token request's query parameters can be appended straight
     * after it. The other paths end without one, and their parameters or body are supplied
     * elsewhere.
     */
    public static final String getOauthTokenPath() {
        return oauthTokenPath;
    }

    /**
     * The car detection path sits under image-classify, alongside the recognition paths, even
     * though its label groups it separately.
     */
    public static final String getCarPath() {
        return carPath;
    }

    /**
     * Gives instance-style access to the same values, for code that takes an object rather than
     * calling static methods. Each method forwards to the static getter of the same name, so the
     * two views cannot drift apart unless one is edited alone.
     */
    public static final class Holder {
        /**
         * Forwarding returns the exact String held by the outer class, so the result is identical,
         * not a copy, to calling ApiConfig.getBeautyUrl() directly.
         */
        public final String getBeautyUrl() {
            return ApiConfig.getBeautyUrl();
        }

        public final String getFilterUrl() {
            return ApiConfig.getFilterUrl();
        }

        public final String getMtStyleUrl() {
            return ApiConfig.getMtStyleUrl();
        }

        public final String getSketchUrl() {
            return ApiConfig.getSketchUrl();
        }

        public final String getCertifiedUrl() {
            return ApiConfig.getCertifiedUrl();
        }

        public final String getBeardUrl() {
            return ApiConfig.getBeardUrl();
        }

        public final String getDenoiseUrl() {
            return ApiConfig.getDenoiseUrl();
        }

        public final String getAiQualityUrl() {
            return ApiConfig.getAiQualityUrl();
        }

        public final String getFoodSegmentUrl() {
            return ApiConfig.getFoodSegmentUrl();
        }

        public final String getEmojiUrl() {
            return ApiConfig.getEmojiUrl();
        }

        public final String getMosaicStyleUrl() {
            return ApiConfig.getMosaicStyleUrl();
        }

        /**
         * Forwards to the token path, keeping its trailing "?", so callers going through Holder
         * build the query the same way as callers using the static method.
         */
        public final String getOauthTokenPath() {
            return ApiConfig.getOauthTokenPath();
        }

        public final String getCarPath() {
            return ApiConfig.getCarPath();
        }

        public final String getAccurateBasicPath() {
            return ApiConfig.getAccurateBasicPath();
        }

        public final String getNumbersOcrPath() {
            return ApiConfig.getNumbersOcrPath();
        }

        public final String getHkMacauPermitPath() {
            return ApiConfig.getHkMacauPermitPath();
        }

        public final String getDishPath() {
            return ApiConfig.getDishPath();
        }

        public final String getIngredientPath() {
            return ApiConfig.getIngredientPath();
        }

        public final String getRedWinePath() {
            return ApiConfig.getRedWinePath();
        }

        public final String getCurrencyPath() {
            return ApiConfig.getCurrencyPath();
        }

        public final String getAdvancedGeneralPath() {
            return ApiConfig.getAdvancedGeneralPath();
        }

        public final String getAnimalPath() {
            return ApiConfig.getAnimalPath();
        }

        public final String getPlantPath() {
            return ApiConfig.getPlantPath();
        }

        public final String getMultiObjectDetectPath() {
            return ApiConfig.getMultiObjectDetectPath();
        }

        public final String getDehazePath() {
            return ApiConfig.getDehazePath();
        }

        public final String getContrastEnhancePath() {
            return ApiConfig.getContrastEnhancePath();
        }

        public final String getSelfieAnimePath() {
            return ApiConfig.getSelfieAnimePath();
        }

        public final String getColourizePath() {
            return ApiConfig.getColourizePath();
        }

        public final String getStyleTransPath() {
            return ApiConfig.getStyleTransPath();
        }

        public final String getRemoveMoirePath() {
            return ApiConfig.getRemoveMoirePath();
        }

        /**
         * The credential forwarders follow the same one-to-one mapping. A new key or secret needs
         * both a static getter and a matching method here to be reachable through instance.
         */
        public final String getApiKey2() {
            return ApiConfig.getApiKey2();
        }

        public final String getApiKey1() {
            return ApiConfig.getApiKey1();
        }

        public final String getApiKey3() {
            return ApiConfig.getApiKey3();
        }

        public final String getSecretKey1() {
            return ApiConfig.getSecretKey1();
        }

        public final String getSecretKey3() {
            return ApiConfig.getSecretKey3();
        }

        public final String getSecretKey2() {
            return ApiConfig.getSecretKey2();
        }

        /**
         * The private constructor stops code outside ApiConfig from creating further Holder
         * objects. The only one shown is the one built for the field below.
         */
        private Holder() {
        }
    }

    /**
     * Created once while the class initializes, after the string constants, which are already
     * folded in. Holder has no fields, so the shared instance carries no state of its own, and
     * every caller sees the same values.
     */
    public static final Holder instance = new Holder();
}
