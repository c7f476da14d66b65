/*
 * Sends HTTP requests through the application's shared Volley queue and turns the server's replies
 * into callbacks or prompts for the user. Form posts use MyStringRequest, whose body is built
 * under the PostValues lock from the map returned by the caller's OnPostListener. JSON posts use
 * JsonStringList and carry account and token, read from MyApplication.spUtil when the request is
 * sent, as headers. In post, postJsonLis and postJsonLisNO the reply is parsed with Gson, and
 * codes 55, 52 and 53 can open a dialog whose button opens LoginActivity and finishes the Activity
 * found by findActivity. Transport failures are turned into toasts by checkError, and both request
 * subclasses wait up to 500 seconds and never retry.
 */
package com.ellavik.neiquan.company.util.volley;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.activity.LoginActivity;
import com.ellavik.neiquan.company.activity.MainActivity;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.ResponseInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Tools;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request method is static except getString, which is the only member here that needs the
 * instance from getInstance.
 */
public class VolleyUtil {
    private static VolleyUtil volleyUtil;
    public OnSuccessListener onSuccessListener;
    public OnSuccessListListener onSuccessListListener;

    private VolleyUtil() {

    }

    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static VolleyUtil getInstance() {
        if (volleyUtil == null) {
            volleyUtil = new VolleyUtil();
        }
        return volleyUtil;
    }

    /**
     * Form POST whose reply is parsed into ResponseInfo. Only code "0" reaches onSuccessListener,
     * with the BaseInfo from getResponse; every other code is handled here and the caller never
     * hears of it. context is used only to find the Activity that hosts the dialogs, and it may be
     * null. With a null context, code 55 or 52 fails its own test and ends in the toast branch,
     * while code 53 enters its branch and does nothing.
     */
    public static void post(final Context context, String url, final OnSuccessListener onSuccessListener, final OnPostListener postListener) {
        // PostValues is one static map shared by every request. It is cleared here when the
        // request is queued, but it is filled later, when Volley builds the body. Two posts queued
        // close together therefore write into the same map. A body is built under the map's lock, so
        // clearing it meanwhile cannot fail the request.
        PostValues.remove();
        MyStringRequest request = new MyStringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                LogUtil.i("result   " + result);

                // Gson returns null for an empty body, and then no listener runs at all. A body
                // that is not valid JSON is logged and treated the same way.
                ResponseInfo responseInfo;
                try {
                    responseInfo = new Gson().fromJson(result, ResponseInfo.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    responseInfo = null;
                }
                if (responseInfo != null) {
                    // For example, a body whose code is "0" passes its response object to the
                    // caller. A body with no code gives null from getCode, matches no test and
                    // ends in the toast branch.
                    if ("0".equals(responseInfo.getCode())) {
                        BaseInfo info = responseInfo.getResponse();
                        onSuccessListener.OnSuccess(info);
                    } else if ("55".equals(responseInfo.getCode()) && context != null) {
                        if (findActivity(context).isFinishing()) {
                        } else {
                            if (!TextUtils.isEmpty(responseInfo.getErrorMessage())) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("温馨提示").setMessage(responseInfo.getErrorMessage()).
                                        setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The button first starts LoginActivity from context, then
                                        // finishes the hosting Activity, then calls
                                        // MyApplication.delete with MainActivity's simple name.
                                        // The start must come first because it uses context, which
                                        // may be that same Activity.
                                        LoginActivity.startIntent(context);
                                        findActivity(context).finish();
                                        MyApplication.delete(MainActivity.class.getSimpleName());
                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        }
                        // In this method only the code 55 branch and the last branch dismiss the
                        // loading indicator. Here it is dismissed even when no dialog was shown
                        // because the message was empty or the Activity was finishing.
                        DialogUtil.dismissLoading();

                    } else if ("52".equals(responseInfo.getCode()) && context != null) {
                        if (findActivity(context).isFinishing()) {
                        } else {
                            if (!TextUtils.isEmpty(responseInfo.getErrorMessage())) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("温馨提示").setMessage(responseInfo.getErrorMessage()).
                                        setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoginActivity.startIntent(context);
                                        findActivity(context).finish();
                                        MyApplication.delete(MainActivity.class.getSimpleName());
                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        }
                    } else if ("53".equals(responseInfo.getCode())) {

                        if (!TextUtils.isEmpty(responseInfo.getErrorMessage())) {
                            if (context != null) {
                                if (findActivity(context).isFinishing()) {
                                } else {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle("温馨提示").setMessage(responseInfo.getErrorMessage()).
                                            setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            LoginActivity.startIntent(context);
                                            findActivity(context).finish();
                                            MyApplication.delete(MainActivity.class.getSimpleName());
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            }
                        }
                    } else {
                        // Any other code shows the server's message as a short toast through the
                        // application context, which does not depend on the caller's Activity
                        // still being alive. An exception from the toast or from dismissing the
                        // loading indicator is only logged.
                        try {
                            if (!TextUtils.isEmpty(responseInfo.getErrorMessage())) {
                                Toast.makeText(MyApplication.applicationContext, responseInfo.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            DialogUtil.dismissLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport failure never reaches onSuccessListener. The user sees only the
                // toast from checkError, and both the loading indicator and the wait dialog are
                // closed.
                VolleyUtil.checkError(error);
                DialogUtil.dismissLoading();
                Tools.dismissWaitDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Runs when Volley builds the body, not when post is called, so account and token
                // are read at send time. They are written into the shared PostValues map before
                // getPostParams runs, so a caller whose map is built through PostValues.put sends
                // them too. The body holds whatever map the caller returns.
                try {
                    // Clears again at build time, because another request may have written into
                    // the map after the clear done when this one was queued.
                    VolleyUtil.PostValues.remove();
                    VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                    VolleyUtil.PostValues.put("token", MyApplication.spUtil.get("token"));
                    return postListener.getPostParams();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When anything above throws, null is returned, and Volley's default getBody then
                // sends no body at all.
                return null;
            }
        };
        // Only queues the request. getParams and the listeners run later, when Volley dispatches
        // it.
        MyApplication.getQueue().add(request);
    }

    /**
     * Variant that hands the raw Volley listener every reply body with no code handling. A failure
     * only dismisses the loading indicator: it shows no toast and does not call complete. Unlike
     * the first post, getParams neither clears the map again nor catches an exception from
     * getPostParams.
     */
    public static void post(final Context context, String url, final Response.Listener complete, final OnPostListener postListener) {
        PostValues.remove();
        MyStringRequest request = new MyStringRequest(Request.Method.POST, url, complete, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                DialogUtil.dismissLoading();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                VolleyUtil.PostValues.put("token", MyApplication.spUtil.get("token"));
                return postListener.getPostParams();
            }
        };
        MyApplication.getQueue().add(request);
    }


    /**
     * Shared holder for form parameters. put and remove are static synchronized, so both lock
     * PostValues.class, the same monitor that MyStringRequest.getBody holds while it encodes a
     * body.
     */
    public static class PostValues {
        /**
         * Stays null until the first put. After that remove only empties it, so every caller keeps
         * seeing the same map object.
         */
        private static Map<String, String> map;

        /**
         * Returns the shared map itself. A caller holding it sees every later put or remove, from
         * any request.
         */
        public static synchronized Map<String, String> put(String key, String value) {
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(key, value);
            return map;
        }

        public static synchronized void remove() {
            if (map != null) {
                map.clear();
            }
        }
    }

    /**
     * JSON POST whose body is json, with account and token sent as headers. The listener gets
     * every reply as JSON text, including replies with non-zero codes, and codes 55, 52 and 53
     * also open the login dialog.
     */
    public static void postJsonLis(final Context context, String url, JSONObject json, final OnSuccessListListenerJson onSuccessListListener) {
        PostValues.remove();
        JsonStringList jsonRequest = new JsonStringList(com.android.volley.Request.Method.POST, url, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i("result   " + response);

                // The reply is parsed only to read its code and message. The caller is given the
                // untouched text on the next line, before any code is checked, so a caller that
                // cares must check the code itself.
                ResponseBeanInfo responseInfo = new Gson().fromJson(response.toString(), ResponseBeanInfo.class);
                onSuccessListListener.OnSuccess(response.toString());
                if (responseInfo != null) {

                    if (!"0".equals(responseInfo.getCode())) {
                        if ("55".equals(responseInfo.getCode()) && context != null) {

                            if (!TextUtils.isEmpty(responseInfo.getErrorMessage())) {
                                if (findActivity(context).isFinishing()) {
                                } else {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle("温馨提示").setMessage(responseInfo.getErrorMessage()).
                                            setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            LoginActivity.startIntent(context);
                                            findActivity(context).finish();
                                            MyApplication.delete(MainActivity.class.getSimpleName());
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            }
                        } else if ("52".equals(responseInfo.getCode())) {
                            if (!TextUtils.isEmpty(responseInfo.getErrorMessage())) {
                                if (context != null) {
                                    if (findActivity(context) != null) {
                                        if (findActivity(context).isFinishing()) {
                                        } else {

                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                            builder.setTitle("温馨提示").setMessage("此账号在其他设备登录，请重新登录，如非本人操作，请尽快修改您的登录密码！").
                                                    setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    LoginActivity.startIntent(context);
                                                    findActivity(context).finish();
                                                    MyApplication.delete(MainActivity.class.getSimpleName());
                                                }
                                            });
                                            AlertDialog dialog = builder.create();
                                            dialog.show();
                                        }
                                    }
                                }
                            }
                        } else if ("53".equals(responseInfo.getCode())) {

                            if (!TextUtils.isEmpty(responseInfo.getErrorMessage())) {
                                if (context != null) {
                                    if (findActivity(context).isFinishing()) {
                                    } else {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setTitle("温馨提示").setMessage(responseInfo.getErrorMessage()).
                                                setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                LoginActivity.startIntent(context);
                                                findActivity(context).finish();
                                                MyApplication.delete(MainActivity.class.getSimpleName());
                                            }
                                        });
                                        AlertDialog dialog = builder.create();
                                        dialog.show();
                                    }
                                }
                            }
                        } else {

                            // Same as the last branch of post: a toast with the server's message,
                            // then the loading indicator is closed, and failures are only logged.
                            try {
                                if (!TextUtils.isEmpty(responseInfo.getErrorMessage())) {
                                    Toast.makeText(MyApplication.applicationContext, responseInfo.getErrorMessage(), Toast.LENGTH_SHORT).show();
                                }
                                DialogUtil.dismissLoading();
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyUtil.checkError(error);
                DialogUtil.dismissLoading();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // A new map is built for every call and read at send time. Account and token
                // travel as headers here, not in the body as in post.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("account", MyApplication.spUtil.get("account"));
                headers.put("token", MyApplication.spUtil.get("token"));
                return headers;
            }
        };

        MyApplication.getQueue().add(jsonRequest);
    }

    /**
     * Like postJsonLis, but the listener runs only when the reply parsed to a non-null object and
     * nothing is logged. For codes outside 55, 52 and 53 there is no toast, and the loading
     * indicator is never dismissed on success.
     */
    public static void postJsonLisNO(final Context context, String url, JSONObject json, final OnSuccessListListenerJson onSuccessListListener) {
        PostValues.remove();
        JsonStringList jsonRequest = new JsonStringList(com.android.volley.Request.Method.POST, url, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ResponseBeanInfo responseInfo = new Gson().fromJson(response.toString(), ResponseBeanInfo.class);
                if (responseInfo != null) {
                    onSuccessListListener.OnSuccess(response.toString());
                }
                if (!"0".equals(responseInfo.getCode())) {

                    if ("55".equals(responseInfo.getCode())) {

                        if (context != null) {
                            if (!TextUtils.isEmpty(responseInfo.getErrorMessage())) {
                                if (findActivity(context).isFinishing()) {
                                } else {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle("温馨提示").setMessage(responseInfo.getErrorMessage()).
                                            setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            LoginActivity.startIntent(context);
                                            findActivity(context).finish();
                                            MyApplication.delete(MainActivity.class.getSimpleName());
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            }
                        }
                    } else if ("52".equals(responseInfo.getCode())) {
                        if (context != null) {
                            if (!TextUtils.isEmpty(responseInfo.getErrorMessage())) {
                                if (findActivity(context).isFinishing()) {
                                } else {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle("温馨提示").setMessage(responseInfo.getErrorMessage()).
                                            setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            LoginActivity.startIntent(context);
                                            findActivity(context).finish();
                                            MyApplication.delete(MainActivity.class.getSimpleName());
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            }
                        }
                    } else if (("53".equals(responseInfo.getCode()) || ("55".equals(responseInfo.getCode()) && context != null))) {
                        if (!TextUtils.isEmpty(responseInfo.getErrorMessage()) && context != null) {
                            if (findActivity(context).isFinishing()) {
                            } else {

                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("温馨提示").setMessage(responseInfo.getErrorMessage()).
                                        setCanceled(false).setUpdateButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoginActivity.startIntent(context);
                                        findActivity(context).finish();
                                        MyApplication.delete(MainActivity.class.getSimpleName());
                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        }
                    }

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport failure gives the checkError toast and closes the loading indicator.
                // The listener is not called.
                VolleyUtil.checkError(error);
                DialogUtil.dismissLoading();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("account", MyApplication.spUtil.get("account"));
                headers.put("token", MyApplication.spUtil.get("token"));
                return headers;
            }
        };

        MyApplication.getQueue().add(jsonRequest);
    }

    /**
     * GET variant of postJsonLis for the services that take their parameters in the URL's query:
     * the listener gets every reply as JSON text, with no code handling.
     */
    public static void getJsonLis(final Context context, String url, JSONObject json, final OnSuccessListListenerJson onSuccessListListener) {
        // Unlike postJsonLis, no account or token headers are added, and the shared PostValues map
        // is not cleared.
        JsonStringList jsonRequest = new JsonStringList(Request.Method.GET, url, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i("result   " + response);
                // Every reply is logged and passed on as text. The listener is never called on a
                // transport failure.
                onSuccessListListener.OnSuccess(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyUtil.checkError(error);
                DialogUtil.dismissLoading();
            }
        });
        MyApplication.getQueue().add(jsonRequest);
    }

    /**
     * Form POST with only the caller's fields, whose reply goes to the listener as text with no
     * code handling.
     */
    public static void postNor(final Context context, String url, final OnSuccessListListenerJson onSuccessListListener, final OnPostListener postListener) {
        // The shared map is emptied, but getParams below does not read from it.
        PostValues.remove();
        MyStringRequest request = new MyStringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                LogUtil.i("result   " + result);
                // The body goes to the listener even when it is empty, and no code ever leads to
                // the login dialog.
                onSuccessListListener.OnSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The listener is not called on a failure, so a caller waiting for the reply gets
                // only the checkError toast.
                VolleyUtil.checkError(error);
                DialogUtil.dismissLoading();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return postListener.getPostParams();
            }
        };
        MyApplication.getQueue().add(request);
    }

	/**
	 * Turns a Volley failure into a short toast. Timeout, server, network and parse errors each
	 * get their own message, and any other kind, such as AuthFailureError, is only logged. A null
	 * error does nothing.
	 */
	public static void checkError(VolleyError volleyError) {
		if (volleyError != null) {
			if (volleyError instanceof TimeoutError) {
				Toast.makeText(MyApplication.applicationContext, "网络请求超时，请重试！",
						Toast.LENGTH_SHORT).show();
			} else if (volleyError instanceof ServerError) {
				Toast.makeText(MyApplication.applicationContext, "服务器异常",
						Toast.LENGTH_SHORT).show();
			} else if (volleyError instanceof NetworkError) {
				Toast.makeText(MyApplication.applicationContext, "请检查网络",
						Toast.LENGTH_SHORT).show();
			} else if (volleyError instanceof ParseError) {
				Toast.makeText(MyApplication.applicationContext, "数据格式错误",
						Toast.LENGTH_SHORT).show();
			} else {
                // Only the error's message text is logged, without its stack trace.
                LogUtil.i("errorMessage=====applicationContext============" + volleyError.getMessage());
            }
		}
	}

    /*map请求*/
    static class MyStringRequest extends StringRequest {
        /**
         * The retry policy is set in the constructor so that it is in place before the request is
         * queued.
         */
        public MyStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            settingRequestTime();
        }

        /*设置超时为500秒，不重试*/
        private void settingRequestTime() {
            // 500 * 1000 gives 500000 ms as the first timeout. Zero retries means one attempt, so
            // the backoff multiplier of 1.0f never comes into play.
            setRetryPolicy(new DefaultRetryPolicy(500 * 1000, 0, 1.0f));
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            // getParams writes into PostValues while super.getBody encodes its result. Holding the
            // PostValues class monitor keeps a concurrent put or remove from changing the map
            // while it is being encoded.
            synchronized (PostValues.class) {
                return super.getBody();
            }
        }

        /**
         * Error listener that shows one fixed message for every kind of failure, using
         * ToastUtil.showMust rather than checkError's separate cases.
         */
        public static class MyVolleyErrorListener implements Response.ErrorListener {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showMust(MyApplication.applicationContext, "连接不到服务器");
            }
        }
    }

    /*json请求*/
    public static class JsonStringList extends JsonObjectRequest {
        /**
         * Each constructor forwards to JsonObjectRequest and then sets the 500-second, no-retry
         * policy.
         */
        public JsonStringList(int method, String url, JSONObject jsonRequest,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, jsonRequest, listener, errorListener);
            settingRequestTime();
        }

        /**
         * Without an explicit method, JsonObjectRequest picks POST when jsonRequest is non-null
         * and GET when it is null.
         */
        public JsonStringList(String url, JSONObject jsonRequest,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(url, jsonRequest, listener, errorListener);
            settingRequestTime();
        }

        /**
         * No body is given, so this becomes a GET.
         */
        public JsonStringList(String url,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(url, listener, errorListener);
            settingRequestTime();
        }

        public JsonStringList(int method, String url,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            // The cast picks the JSONObject constructor of the superclass, because a bare null
            // would match both its JSONObject and its String overloads.
            super(method, url, (JSONObject) null, listener, errorListener);
            settingRequestTime();
        }

        public JsonStringList(int method, String url, String jsonRequest,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws JSONException {
            // A null string gives a request with no body. A string that is not a JSON object
            // throws JSONException before any request exists.
            super(method, url, jsonRequest == null ? null : new JSONObject(jsonRequest), listener, errorListener);
            settingRequestTime();
        }

        /*设置超时为500秒，不重试*/
        private void settingRequestTime() {
            // Same policy as MyStringRequest: 500000 ms for the single attempt, and no retry.
            setRetryPolicy(new DefaultRetryPolicy(500 * 1000, 0, 1.0f));
        }
    }

    /**
     * Plain GET that uses Volley's default retry policy rather than the 500-second policy of the
     * subclasses.
     */
    public void getString(String url, final StringCallBack callBack) {
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty or null body is dropped, so the callback runs only for a body with
                // text.
                if (!TextUtils.isEmpty(response)) {
                    callBack.getString(response);
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored, so callBack is not called at all when the request fails.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApplication.getQueue().add(request);
    }

    /**
     * Finds the Activity behind a context by unwrapping ContextWrapper layers through
     * getBaseContext. For example, a wrapper around an Activity gives that Activity after one
     * step. A chain that ends in a context that is neither an Activity nor a wrapper, as an
     * application context does, gives null.
     */
    public static @Nullable
    Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Recursion depth equals the number of wrapper layers around the context.
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    /**
     * Receives the non-empty body of a getString request.
     */
    public interface StringCallBack {
        void getString(String string);
    }

    /**
     * Receives the parsed response object when post gets code "0".
     */
    public interface OnSuccessListener {
        void OnSuccess(BaseInfo baseInfo);
    }

    public interface OnSuccessListListener {
        void OnSuccess(List<BaseInfo> baseInfoList);
    }

    /**
     * Receives the reply as raw text, either the string body or the JSONObject's toString.
     */
    public interface OnSuccessListListenerJson {
        void OnSuccess(String jsonObject);
    }

    /**
     * Called on the network path when a form body is built, not when the post method is called.
     * The returned map becomes the request's form fields, and null sends no body.
     */
    public interface OnPostListener {
        Map<String, String> getPostParams();
    }

}
