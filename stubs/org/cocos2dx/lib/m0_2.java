// Stand-in for the cocos2d-x downloader's task under an obfuscated name: a holds the running download.
package org.cocos2dx.lib;

import java.util.concurrent.Future;

public class m0_2 {
    public Future<?> a;

    public m0_2(Future<?> download) {
        this.a = download;
    }
}
