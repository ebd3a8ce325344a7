package jallavo.randomore.platform.services;

import jallavo.randomore.helper.registry.UniversalRegistry;

/**
 * 플랫폼 헬퍼 인터페이스
 * 각 플랫폼별 기능을 추상화한다.
 */
public interface IPlatformHelper {
    /**
     * 현재 플랫폼 이름을 반환한다.
     */
    String getPlatformName();

    /**
     * 지정된 mod id가 로드되었는지 확인한다.
     */
    boolean isModLoaded(String modId);

    /**
     * 개발 모드인지 확인한다.
     */
    boolean isDevelopmentEnvironment();

    /**
     * 개발 환경 이름을 반환한다. (개발 모드: development, 릴리즈 모드: production)
     */
    default String getEnvironmentName() {
        // Only these two strings are ever returned, chosen by isDevelopmentEnvironment.
        return isDevelopmentEnvironment() ? "development" : "production";
    }

    /**
     * Each platform supplies its own implementation behind the shared UniversalRegistry type.
     */
    UniversalRegistry createUniversalRegistry();
}
