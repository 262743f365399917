package com.example.magicalpai.adview_package;

import java.util.List;

//定义一个PermissionListener输出结果的接口回调。
public interface PermissionListener {
    //所有权限都被授权
    void onGranted();

    //授权
    void onGranted(List<String> granted);

    //拒绝
    void onDenied(List<String> denied);
}
